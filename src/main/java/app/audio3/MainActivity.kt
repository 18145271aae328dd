/*
 * Startup screen that registers a press-back-twice exit and adds MainFragment to llContent on
 * first creation. In initData it starts a version check, the in-app update query with its
 * listeners, a pending review flow and a settings fetch. ReleaseSignatureChecker runs at the start
 * of onCreate and again at the end of initData.
 */
package app.audio3

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.audio.util.AppSettingFetcher
import app.audio.util.ReleaseSignatureChecker
import app.audio.util.ToastHelper
import app.base.BindingActivity
import app.home.MainFragment
import app.picker2.AppUpdateResultHandler
import app.picker2.CheckAppVersionTask
import app.picker2.InstallStatusListener
import app.picker2.ReviewHolder
import app.review.ReviewFlowListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityMainBinding
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.launch

@Route(path = "/app/main")
class MainActivity : BindingActivity<ActivityMainBinding>() {

    /**
     * Holds -1 until the first back press, so that press always shows the toast and never
     * finishes; after that, a press less than 2000 ms after the recorded one calls finish.
     */
    private var lastBackPressTime: Long = -1

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val currentTime = System.currentTimeMillis()
            // 判断两次按下返回键的时间间隔
            if (lastBackPressTime == -1L || (currentTime - lastBackPressTime) >= 2000) {
                ToastHelper.show(getString(R.string.finish_back_again))
                // 第一次按下返回键或者时间间隔超过2秒
                lastBackPressTime = currentTime
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BackHandler.register(this, backPressCallback)

        ReleaseSignatureChecker.enforcePackageName(this)
        // Runs only on first creation. After recreation the fragment manager restores MainFragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.llContent, MainFragment())
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("CommitTransaction")
    override fun initViews() {
    }

    override fun initData() {
        // Launched in lifecycleScope, so the check is cancelled when the activity is destroyed.
        lifecycleScope.launch { with(CheckAppVersionTask(this@MainActivity, false)) { run() } }

        // 创建AppUpdateManager实例
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        // 获取当前应用版本信息
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // 在主线程上添加成功监听器
        appUpdateInfoTask.addOnSuccessListener(AppUpdateResultHandler(appUpdateManager, this))

        // 添加监听器以监听更新状态的变化
        appUpdateManager.registerListener(InstallStatusListener(appUpdateManager))

        // Both holder values must be non-null; if either is missing the review flow is skipped,
        // otherwise ReviewFlowListener(3) receives its completion.
        ReviewHolder.reviewInfo?.let { reviewInfo ->
            ReviewHolder.reviewManager?.launchReviewFlow(this, reviewInfo)?.addOnCompleteListener(ReviewFlowListener(3))
        }

        lifecycleScope.launch {
            AppSettingFetcher {

            }
        }

        ReleaseSignatureChecker.verifySignature(this)
    }


}
