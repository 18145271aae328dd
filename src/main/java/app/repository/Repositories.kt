package app.repository

import app.locale.api.LocaleSetter
import app.strings.StringRepositoryImpl

/**
 * Holds the app's string repository and locale switch. Until App.onCreate sets the repository,
 * nothing is localized (App.getResources and LocalizedContextWrapper then hand out plain
 * resources).
 */
object Repositories {
    private var repository: StringRepositoryImpl? = null
    val stringRepository: StringRepositoryImpl?
        get() = repository
    private lateinit var localeManager: LocaleSetter

    fun setStringRepository(repository: StringRepositoryImpl) {
        this.repository = repository
    }

    fun setLocaleManager(manager: LocaleSetter) {
        localeManager = manager
    }

    fun getLocaleManager(): LocaleSetter = localeManager
}
