/*
 * Seven video container formats, each carrying nothing beyond its name and ordinal.
 */
package com.obvivio.bravevel.model

enum class TypeVideoMime {
    MP4,
    M4V,
    MKV,
    AVI,
    MOV,
    WMV,
    FLV,
}
