package com.obvivio.bravevel.model

/**
 * One chorus preset: its label, and params, the chorus filter's in_gain:out_gain:delays:decays:speeds:depths
 * (several voices joined by '|').
 */
class AudioChorus(val name: String, val params: String)
