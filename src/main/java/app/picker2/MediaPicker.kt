package app.picker2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.context.AppContextHolder
import app.immersive.PickCallback
import app.input.DispatchingCallback
import app.picker.PictureSelectionModel
import com.obvivio.bravevel.model.TypeMedia
import com.garrenia.picker.model.LocalMedia
import com.garrenia.picker.ui.PickerFileManagerActivity
import com.garrenia.picker.ui.PickerSelectorActivity
import ui.insets.ClickGuard

/**
 * Picker public API. Call [start] with the host activity.
 * The selected list is delivered to the `onResult` callback.
 *
 * Usage:
 *   MediaPicker.start(activity, TypeMedia.IMAGE, maxNum = 9) { selectedList ->
 *       // handle LocalMedia list
 *   }
 */
object MediaPicker {

    /** Callback stored by the last call to [start]. */
    var onPicked: ((List<LocalMedia>) -> Unit)? = null

    /**
     * Launch the media picker screen.
     *
     * @param activity    Host Activity (must be FragmentActivity).
     * @param mediaType   Which type of media to show (IMAGE / VIDEO / AUDIO / ALL).
     * @param maxNum      Max selectable items. 1 = single-select, >1 = multi-select.
     * @param launcher    Optional launcher handed to the picker configuration.
     * @param onResult    Lambda receiving the selected list — set before launch.
     */
    @JvmStatic
    fun start(
        activity: FragmentActivity,
        mediaType: TypeMedia,
        maxNum: Int = 1,
        launcher: ActivityResultLauncher<Intent>? = null,
        onResult: (List<LocalMedia>) -> Unit
    ) {
        // Stored before the tap check, so an ignored tap still replaces the earlier callback.
        this.onPicked = onResult

        // Picker media codes: 0 = all, 1 = image, 2 = video, 3 = audio
        val pictureMimeType = when (mediaType) {
            TypeMedia.IMAGE -> 1
            TypeMedia.VIDEO -> 2
            TypeMedia.AUDIO -> 3
            TypeMedia.ALL   -> 0
        }
        // 2 = multiple selection, 1 = single selection
        val selectionMode = if (maxNum > 1) {
            2
        } else {
            1
        }

        val hold = AppContextHolder(activity = activity)
        val model = PictureSelectionModel(hold, pictureMimeType)
        val config = model.config

        config.selectionMode = selectionMode
        config.maxSelectNum = if (selectionMode == 1) 1 else config.maxSelectNum
        // Single selection forces 1; otherwise maxNum is used, e.g. maxNum 9 gives 9 and maxNum 0
        // gives 1.
        config.maxSelectNum = if (selectionMode == 1) 1 else maxNum

        // The result callback is set only when a launcher is supplied.
        launcher?.let {
            config.fileSelectCallback = DispatchingCallback(4, it)
        }

        val pickCallback = PickCallback(onResult)

        // Ignore repeated taps in quick succession
        if (!ClickGuard.check()) {
            // Throws if the activity reference has already been cleared, so nothing is launched.
            val activity = model.holder.activityRef.get()
                ?: throw NullPointerException("Activity cannot be null")

            // Attached just before launch, so the callback exists before the picker screen starts.
            config.pickCallback = pickCallback

            activity.startActivity(Intent(activity, PickerSelectorActivity::class.java))

        }

    }

    /** Registers a launcher whose results are handled by [PcmStorage]. */
    fun registerForResult(activity: FragmentActivity): ActivityResultLauncher<Intent> {
        return activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PcmStorage(activity = activity)
        )
    }

    /** Opens the picker's file manager screen. */
    fun openFileManager(activity: FragmentActivity) {
        val hold = AppContextHolder(activity = activity)
        val intent = Intent(hold.activityRef.get(), PickerFileManagerActivity::class.java)
        // Nothing starts if the activity reference is empty.
        hold.activityRef.get()?.let {
            it.startActivity(intent)
        }
    }
}
