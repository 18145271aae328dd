/*
 * Hosts FileManagerFragment in fragment_container, adding it only on first creation.
 */
package com.garrenia.picker.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.picker.ui.FileManagerFragment
import com.garrenia.picker.R

/**
 * The file manager screen started by MediaPicker.openFileManager.
 */
class PickerFileManagerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.picker_activity_file_manager)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, FileManagerFragment(), FileManagerFragment.TAG)
                .commit()
        }
    }
}
