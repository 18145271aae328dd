/*
 * Each value repeats the number in the name, so kps192.value is 192.
 */
package com.obvivio.bravevel.model

enum class TypeBitrate(val value: Int) {
    kps32(32),
    kps64(64),
    kps96(96),
    kps128(128),
    kps164(164),
    kps192(192),
    kps256(256),
    kps320(320),
}
