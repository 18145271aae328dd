package com.obvivio.bravevel.model

/**
 * One row of a multiple-choice list: its label, a value the caller reads back (e.g. a ringtone
 * type), and whether the row is ticked.
 */
class Item(val title: String, val extra: Int) {
    var isSelected: Boolean = false
}
