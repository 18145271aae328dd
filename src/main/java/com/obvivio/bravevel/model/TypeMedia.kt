/*
 * Media kinds, with ALL as a choice beside video, audio and image.
 */
package com.obvivio.bravevel.model

// 媒体类型
enum class TypeMedia {
    ALL,
    VIDEO,
    AUDIO,
    IMAGE,
}
