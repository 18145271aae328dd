/*
 * Maps a media mode to the runtime permissions it needs on the device's API level, checks them
 * with EasyPermissions, and requests them by adding a fragment that carries the list in its
 * arguments. isGranted is true only when every permission in the mode's list is held.
 */
package app.permission2

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import pub.devrel.easypermissions.EasyPermissions

/**
 * The storage permissions a media mode needs (0 = audio and video, 1 = images, 2 = video,
 * 3 = audio), and requests through PermissionFragment.
 */
object PermissionHelper {

    @JvmStatic
    fun getPermissions(mode: Int): Array<String> = when {
        // From API 33 media reads are split by type. Mode 0 and any unknown mode ask for both
        // audio and video.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> when (mode) {
            1 -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            2 -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
            3 -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            else -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        }
        // Up to API 29 write access is asked for too. APIs 30 to 32 ask for read only, whatever
        // the mode.
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q ->
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @JvmStatic
    fun isGranted(context: Context, mode: Int): Boolean =
        EasyPermissions.hasPermissions(context, *getPermissions(mode))

    /** Asks for permissions; callback hears the outcome. */
    @JvmStatic
    fun requestPermissions(manager: FragmentManager, permissions: Array<String>, callback: PermissionCallback) {
        val fragment = PermissionFragment.setCallback(callback)
        fragment.arguments = Bundle().apply { putStringArray("permissions", permissions) }
        manager.beginTransaction().add(fragment, PermissionFragment::class.java.simpleName).commitAllowingStateLoss()
    }
}
