/*
 * Hosts MediaPickerFragment in fragment_container, adding it only on first creation.
 */
package com.garrenia.picker.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.picker.ui.MediaPickerFragment
import com.garrenia.picker.R

/**
 * The picker screen started by MediaPicker.start; MediaPickerFragment reads the configuration
 * from PickerManager.
 */
class PickerSelectorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.picker_activity_picker)
        // On recreation the fragment manager brings back the fragment itself, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, MediaPickerFragment(), MediaPickerFragment.TAG)
                .commit()
        }
    }
}
