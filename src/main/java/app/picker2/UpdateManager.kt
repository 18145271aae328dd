/*
 * Declares UpdateManager, a singleton object that has no members.
 */
package app.picker2

object UpdateManager
