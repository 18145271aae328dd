/*
 * Declares an empty singleton object with no members or state.
 */
package ui.insets

object WindowDefaults
