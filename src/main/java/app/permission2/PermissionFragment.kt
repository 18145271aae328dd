package app.permission2

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrenia.permission.R
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper as EasyPermissionHelper

class PermissionFragment : Fragment(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    
    /**
     * Set only through setCallback; while it is null, grant and denial results reach no one.
     */
    private var callback: PermissionCallback? = null
    /**
     * Read from the "permissions" argument in onCreate; while it is null, requestPermissions and
     * the settings check return without doing anything.
     */
    private var permissions: Array<String>? = null
    /**
     * Emptied when the view is destroyed.
     */
    private val cache = linkedMapOf<Any, Any>()
    
    /**
     * When every permission in request RC_ALL_PERM is granted, EasyPermissions calls this method
     * again, so the second run takes the granted branch and calls onGranted.
     */
    @AfterPermissionGranted(RC_ALL_PERM)
    private fun requestPermissions() {
        val permissions = permissions ?: return
        if (EasyPermissions.hasPermissions(requireContext(), *permissions)) {
            // listOf runs inside this block too, so it is skipped when no callback is set.
            callback?.run {
                listOf(*permissions)
                onGranted()
            }
        } else {
            // Show the rationale first if any permission needs one, otherwise ask directly
            val rationale = getString(R.string.permission_authorized)
            val helper = EasyPermissionHelper.newInstance(this)
            val positiveButton = helper.context.getString(android.R.string.ok)
            val negativeButton = helper.context.getString(android.R.string.cancel)
            if (!EasyPermissions.hasPermissions(helper.context, *permissions)) {
                if (permissions.any { helper.shouldShowRequestPermissionRationale(it) }) {
                    helper.showRequestPermissionRationale(rationale, positiveButton, negativeButton, -1, RC_ALL_PERM, *permissions)
                } else {
                    helper.directRequestPermissions(RC_ALL_PERM, *permissions)
                }
            } else {
                // Already granted: report every permission as granted
                EasyPermissions.onRequestPermissionsResult(RC_ALL_PERM, permissions, IntArray(permissions.size), helper.host)
            }
        }
    }
    
    /**
     * The request starts here, so the "permissions" argument must be set before the fragment is
     * created; without arguments nothing is asked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            permissions = it.getStringArray("permissions")
            requestPermissions()
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }
    
    override fun onRationaleAccepted(requestCode: Int) {
    
    }
    
    override fun onRationaleDenied(requestCode: Int) {
    
    }
    
    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
    }
    
    /**
     * Called with only the denied permissions. For example, if CAMERA and RECORD_AUDIO are
     * requested and CAMERA is denied with "don't ask again", perms is [CAMERA], its rationale
     * check is false, and the settings dialog opens.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val helper = EasyPermissionHelper.newInstance(this)
        // A permission that needs no rationale after a denial was permanently denied
        if (perms.any { !helper.shouldShowRequestPermissionRationale(it) }) {
            // The dialog can send the user to the app's system settings, and the result comes back
            // through onActivityResult.
            AppSettingsDialog.Builder(this)
                .setTitle(getString(R.string.permission_set))
                .setRationale(getString(R.string.permission_denied_tips))
                .setPositiveButton(getString(R.string.permission_go_to_set))
                .setNegativeButton(getString(R.string.permission_cancel))
                .build().show()
        } else {
            // Every denied permission can still show a rationale, so it can be asked for again
            // later; only the denial is reported.
            callback?.onDenied()
        }
    }
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, when everything is granted, the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    
    override fun onActivityResult(i: Int, i0: Int, intent: Intent?) {
        super.onActivityResult(i, i0, intent)
        // Matches the default request code of AppSettingsDialog, since the builder sets none, so
        // this checks again after the user returns from settings.
        if (i == 16061) {
            val d0 = permissions ?: return
            if (EasyPermissions.hasPermissions(requireContext(), *d0)) {
                callback?.run {
                    listOf(*d0)
                    onGranted()
                }
            } else {
                val list = ArrayList<String>()
                d0.forEach { if (ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED) list.add(it) }
                callback?.onDenied()
            }
        }
    }
    
    companion object {
        
        /**
         * The same code is shared by the direct request, the rationale dialog and the annotation,
         * so all three must match.
         */
        private const val RC_ALL_PERM = 1001
        
        /**
         * Returns a new fragment on each call; the lock is on the companion object.
         */
        @Synchronized
        fun setCallback(callback: PermissionCallback): PermissionFragment {
            val permissionFragment = PermissionFragment()
            permissionFragment.callback = callback
            return permissionFragment
        }
    }
}
