package app.audio3

import app.audio.util.FileUtils

/**
 * Reset's background step: releases every recorded segment, deletes its PCM file and empties the list.
 */
class TrackClearer(private val activity: AudioRecordActivity) : () -> Unit {
    override fun invoke() {
        for (track in activity.tracks) {
            track.release()
            FileUtils.deleteFile(track.path)
        }
        activity.tracks.clear()
    }
}
