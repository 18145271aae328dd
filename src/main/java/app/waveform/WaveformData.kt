package app.waveform

import android.os.Parcel
import android.os.Parcelable

/**
 * Data container for PCM samples
 */
class WaveformData(
        /** The sample rate of the audio */
        val sampleRate: Int,
        /** The number of channels */
        val channels: Int,
        /** The total playback duration of the audio in millis */
        val durationMs: Long,
        /** PCM audio samples [-32768, 32767] */
        var samples: ShortArray,
        var scale: Int
) : Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order, so
     * adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sampleRate)
        parcel.writeInt(channels)
        parcel.writeLong(durationMs)
        // Samples travel as an Object array of boxed Shorts, which is why createFromParcel must
        // unbox each element.
        parcel.writeArray(samples.toTypedArray())
        parcel.writeInt(scale)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WaveformData> {
        override fun createFromParcel(parcel: Parcel): WaveformData {
            val sampleRate = parcel.readInt()
            val channels = parcel.readInt()
            val durationMs = parcel.readLong()
            // readArray returns an Object[], so the boxed shorts are unboxed one by one
            val samples = parcel.readArray(Array<Short>::class.java.classLoader) as Array<*>
            val scale = parcel.readInt()
            return WaveformData(sampleRate, channels, durationMs, ShortArray(samples.size) { samples[it] as Short }, scale)
        }

        override fun newArray(size: Int): Array<WaveformData?> = arrayOfNulls(size)
    }
}
