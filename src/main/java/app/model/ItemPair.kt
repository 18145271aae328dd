package app.model

import app.data.Entry
import app.data.Item

/**
 * A pair of an [Item] and an [Entry], either of which may be absent.
 */
class ItemPair(
    val first: Item?,
    val second: Entry?
) {
    /**
     * Empty, but lets extensions be declared on ItemPair.Companion.
     */
    companion object
}
