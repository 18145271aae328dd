package com.obvivio.bravevel.model

/**
 * One echo preset: its label and the aecho filter's values as text. Gains and decays are fractions ("0.6"),
 * delays are ms; delays and decays may list several echoes joined by '|'. The sliders write their values back.
 */
class AudioEcho(val name: String, var inGain: String, var outGain: String, var delays: String, var decays: String)
