package app.audio.pcm

import java.io.IOException
import java.io.RandomAccessFile

/** Writes PCM to the file its owner opens; write and close errors are only printed. */
class PcmRecorder {
    var file: RandomAccessFile? = null

    fun write(data: ByteArray, offset: Int = 0, length: Int = data.size) {
        try {
            file?.write(data, offset, length)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun close() {
        try {
            file?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
