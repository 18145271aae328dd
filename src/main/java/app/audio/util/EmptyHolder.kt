/*
 * Declares an empty singleton object with no members.
 */
package app.audio.util

object EmptyHolder {
}
