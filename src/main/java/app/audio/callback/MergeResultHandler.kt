/*
 * Collects one per-file result for the mix screen. On success it stores a new track at the file's
 * index in a shared map. Once the map holds an entry for every selected media item, it appends the
 * tracks in index order to the activity's list and closes the dialog. Progress is updated on every
 * call.
 */
package app.audio.callback

import app.audio3.AudioMixActivity
import com.garrenia.audio.pcm.AudioTrack2
import com.garrenia.picker.model.LocalMedia
import java.util.LinkedHashMap

internal class MergeResultHandler(
    private val filePath: String,
    private val capturedMedia: LocalMedia,
    private val capturedResultMap: LinkedHashMap<Int, AudioTrack2?>,
    private val capturedIndex: Int,
    private val capturedMediaList: List<LocalMedia>,
    private val activity: AudioMixActivity
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            val newTrack = AudioTrack2(filePath)
            // The track's filePath is overwritten with the media's file name.
            newTrack.filePath = capturedMedia.fileName
            capturedResultMap.put(capturedIndex, newTrack)
            // Size counts both tracks and null failure entries, so this runs when the last file of
            // the set reports.
            if (capturedResultMap.size == capturedMediaList.size) {
                val count = capturedResultMap.size
                // Keys are read as 0 until size, so indices must run contiguously from 0.
                for (i in 0 until count) {
                    val t = capturedResultMap.get(i)
                    if (t != null) {
                        activity.selectedItems.add(t)
                    }
                }
                activity.recyclerAdapter.setData(activity.selectedItems)
                activity.showProgressDialog(false, null)
            }
        }
        // For example, 2 of 4 entries gives 50; a failed call leaves the size unchanged here.
        activity.setProgress2(capturedResultMap.size * 100 / capturedMediaList.size)
    }
}
