/*
 * Opens an ARouter path. When a bundle is given, it is attached along with a read-URI grant flag
 * and the send-multiple action. Without one, the route opens bare.
 */
package app.picker2

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object ShareNavigator {
    @JvmStatic
    fun navigate(bundle: Bundle? = null, path: String) {
        if (bundle == null) {
            ARouter.getInstance().build(path).navigation()
        } else {
            ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .withAction(Intent.ACTION_SEND_MULTIPLE)
                .navigation()
        }
    }
}
