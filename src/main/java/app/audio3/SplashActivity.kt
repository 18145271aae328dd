/*
 * Entry screen that counts launches in preferences, offsets the launcher image, then routes
 * straight to /app/main and finishes itself.
 */
package app.audio3

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.util.PrefsUtil
import app.base.BindingActivity
import app.immersive.getNavigationBarHeight
import app.immersive.getStatusBarHeight
import app.picker2.ShareNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.databinding.ActivitySplashBinding

@Route(path = "/app/splash")
@SuppressLint("CustomSplashScreen")
class SplashActivity : BindingActivity<ActivitySplashBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 记录应用启动次数
        val times = PrefsUtil.getPreferences().getInt("key_app_launch_times", 0)
        // Read, increment, write: the first launch reads the default 0 and stores 1, and apply
        // persists the value asynchronously.
        PrefsUtil.getPreferences().edit().putInt("key_app_launch_times", times + 1).apply()
    }

    override fun initViews() {
        // 调整启动图标的底部边距
        val layoutParams = binding.ivLauncher.layoutParams as ConstraintLayout.LayoutParams
        // Status-bar height minus navigation-bar height. The result is negative when the
        // navigation bar is taller, e.g. 63 - 126 = -63 px.
        val navHeight = getStatusBarHeight() - getNavigationBarHeight()
        layoutParams.bottomMargin = navHeight
        binding.ivLauncher.layoutParams = layoutParams
    }

    override fun initData() {
        // 跳转到主页面
        ShareNavigator.navigate(null, "/app/main")
        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // does not return here.
        finish()
    }
}
