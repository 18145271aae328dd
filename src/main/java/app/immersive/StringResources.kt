/*
 * Looks up a string resource through the App.instance application context.
 */
package app.immersive

import app.base.App

fun getStringResource(id: Int): String {
    return App.instance.getString(id)
}
