/*
 * Declares LocaleDefaults, a singleton object with no members.
 */
package app.locale

object LocaleDefaults
