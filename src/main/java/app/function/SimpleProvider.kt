/*
 * Narrows ResultProvider to non-null result types, adding no members.
 */
package app.function

interface SimpleProvider<out R : Any> : ResultProvider<R>
