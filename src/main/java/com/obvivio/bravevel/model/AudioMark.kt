/*
 * Holds a named time point in an audio file, with mutable selection state.
 */
package com.obvivio.bravevel.model

/**
 * Equality and hashing include the mutable name and isSelected, so changing them changes both.
 */
data class AudioMark(val id: Int = 0, val filePath: String, val time: Long, var name: String, var isSelected: Boolean = false)
