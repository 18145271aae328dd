package app.picker2

/**
 * Why a requested update check ended without an update: no version could be had, or the newest
 * version is not newer than the installed one.
 */
enum class Errors(val code: Int) {
    CHECK_UPDATE_ERROR(1),
    NEW_VERSION_IS_OLD(2),
}
