package com.obvivio.bravevel.model

/** One speed and pitch preset: its label, the speed factor (1 = as recorded) and the pitch in semitones. */
class AudioEffect(val name: String, val speed: Float, val pitch: Float)
