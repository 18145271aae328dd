/*
 * Declares an empty internal singleton object with no members.
 */
package app.picker2

internal object PickerHolder
