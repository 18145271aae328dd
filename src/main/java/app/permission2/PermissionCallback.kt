package app.permission2

/**
 * The outcome of a request made through PermissionHelper.requestPermissions.
 */
interface PermissionCallback {
    fun onGranted()
    fun onDenied()
}
