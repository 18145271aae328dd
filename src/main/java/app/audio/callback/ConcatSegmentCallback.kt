/*
 * On a successful PCM fetch, wraps the output path in an AudioTrack2 tagged with the source path
 * and stores it at its index in the shared results map. Once the map holds as many entries as
 * mediaList, publishes the tracks and closes the progress dialog.
 */
package app.audio.callback

import com.garrenia.picker.model.LocalMedia
import app.audio3.AudioSplicerActivity
import com.garrenia.audio.pcm.AudioTrack2

/**
 * 获取pcm回调
 */
class ConcatSegmentCallback(
    private val path: String,
    private val media: LocalMedia,
    private val results: LinkedHashMap<Int, AudioTrack2?>,
    private val index: Int,
    private val mediaList: List<LocalMedia>,
    private val fragment: AudioSplicerActivity
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        val success = p1
        if (success) {
            val task = AudioTrack2(path).apply {
                sourcePath = media.path
            }
            results[index] = task

            if (results.size == mediaList.size) {
                repeat(results.size) {
                    results[it]?.let(fragment.items::add)
                }

                fragment.adapter.setData(fragment.items)
                fragment.showProgressDialog(false, null)
            }
        }
        // Runs even when p1 is false: 3 of 4 entries gives 75.
        fragment.setProgress2(results.size * 100 / mediaList.size)
    }

}
