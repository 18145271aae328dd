package app.audio.pcm

/** Interleaved 16-bit samples of one read; size is the number of samples in use. */
class PcmChunk(val samples: ShortArray, val size: Int = samples.size)
