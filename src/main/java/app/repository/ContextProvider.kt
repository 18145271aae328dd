package app.repository

import android.content.Context

/**
 * Hands the application context to the string repository's resource source.
 */
class ContextProvider(val context: Context)
