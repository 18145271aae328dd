/*
 * Tells a MIME type as audio or video by its prefix; a null type matches neither.
 */
package app.picker.media

object MediaTypes {
    @JvmStatic
    fun isAudio(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("audio")

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("video")
}
