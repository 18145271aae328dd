package app.audio.listener

/** Position reports of a player, both values in ms. */
fun interface ProgressListener {
    fun onProgress(current: Long, total: Long)
}
