/*
 * Plain enum with no stored value; MP3 is first, so its ordinal is 0.
 */
package com.obvivio.bravevel.model

// 音频保存格式
enum class TypeAudioMime {
    MP3,
    WAV,
    AAC,
}
