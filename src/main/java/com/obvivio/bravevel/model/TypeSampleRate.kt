/*
 * Each value repeats the number in the name, so hz44100.value is 44100.
 */
package com.obvivio.bravevel.model

enum class TypeSampleRate(val value: Int) {
    hz8000(8000),
    hz11025(11025),
    hz16000(16000),
    hz22050(22050),
    hz44100(44100),
    hz48000(48000),
}
