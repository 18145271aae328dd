/*
 * Shows a menu of extra audio tools and sends each tap to the matching screen or to a separate
 * installed app. Every entry's click listener is this activity, and onClick branches on the view
 * id. Most branches open the audio picker, put the first picked item's uri into a bundle under
 * EXTRA_STREAM and navigate to a route. The blank-audio entry first checks a permission set, and
 * the two standalone entries either launch another package or show a dialog. Each branch logs a
 * "module" analytics event named after the tool once its action runs, and data setup tints the two
 * standalone entries when no usage time is stored or the stored time is at most seven days old.
 */
package app.audio3

import app.analytics.Analytics
import app.audio.callback.PermissionCallback
import app.permission2.PermissionHelper
import app.audio.util.SettingPrefs
import app.base.BindingActivity
import app.editor.EventRouter
import app.editor.MessageDialog
import app.input.DispatchingCallback
import app.permission2.PermissionHelper as PermissionManager
import app.picker2.MediaPicker
import app.picker2.ShareNavigator
import app.compat.ColorHelper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAudioMoreBinding
import com.obvivio.bravevel.model.TypeMedia
import com.garrenia.picker.model.LocalMedia

/**
 * 更多，音频处理
 * */

@Route(path = "/audio/more")
class AudioMoreActivity : BindingActivity<ActivityAudioMoreBinding>(), View.OnClickListener {
    companion object {
        const val DEFAULT_VALUE5 = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is set after super.onCreate, so the base class setup has already run.
        setTitleText(getString(R.string.more_audio))

    }

    /**
     * Each entry's behaviour lives in one when-block in onClick, keyed on view id, so a new entry
     * needs a listener here and a branch there.
     */
    override fun initViews() {

        binding.tvAudioFormat.setOnClickListener(this)//音频格式转换
        binding.tvAudioCompressor.setOnClickListener(this)//音频压缩
        binding.tvAudioLoudnessNormalization.setOnClickListener(this)//响度归一化
        binding.tvAudioVoiceChanger.setOnClickListener(this)//AI变声器
        binding.tvAudioEcho.setOnClickListener(this)//回声效果
        binding.tvAudioReverse.setOnClickListener(this)//倒放效果
        binding.tvAudioChorus.setOnClickListener(this)//合唱效果
        binding.tvAudioMuteSection.setOnClickListener(this)//静音部分
        binding.tvAudioEmpty.setOnClickListener(this)//空白音频
        binding.tvAudioLabel.setOnClickListener(this)//音频标签

        binding.tvVideoEditor.setOnClickListener(this)//独立模块 视频剪辑
        binding.tvVocalsEditor.setOnClickListener(this)//独立模块  人声分离

        PermissionHelper

    }

    override fun initData() {

        //没有记录或记录在 7 天之内时，高亮视频剪辑和人声分离入口
        var timeOfTranslationUsageRecord = SettingPrefs.timeOfTranslationUsageRecord

        if (timeOfTranslationUsageRecord != 0L) {
            System.currentTimeMillis()
        }

        // A stored value of 0 is treated as no record, so both standalone entries are highlighted.
        if (timeOfTranslationUsageRecord == 0L) {
            binding.tvVideoEditor.applyTintColor()
            binding.tvVocalsEditor.applyTintColor()
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - timeOfTranslationUsageRecord
            // 604800000 ms is 7 × 24 × 3600 × 1000, or seven days, and both ends count. For
            // example, a record 3 days old gives an elapsed time of 259200000, which is in range,
            // so the entries are highlighted. At 8 days the elapsed time is 691200000, which is
            // out of range. A negative elapsed time, from a stored time later than now, is also
            // out of range and leaves the entries plain.
            if (elapsed in 0L..604800000L) {
                binding.tvVideoEditor.applyTintColor()
                binding.tvVocalsEditor.applyTintColor()
            }
        }


    }

    //高亮文字和顶部图标
    fun TextView.applyTintColor() {
        // The color is resolved against the activity by name because `this` inside the extension
        // is the TextView.
        val targetColor = ColorHelper.getColor(this@AudioMoreActivity, R.color.color_tv_indicator)
        this.setTextColor(targetColor)
        // 处理drawableTop
        val drawables = this.compoundDrawables
        // compoundDrawables is ordered left, top, right, bottom, so index 1 is the top icon;
        // setTint changes that drawable object itself.
        drawables[1].setTint(targetColor)
        drawables.let {
            // The same four drawables are passed back, so the left, right and bottom ones stay as
            // they were while the tinted top one is shown; setCompoundDrawables keeps each
            // drawable's existing bounds.
            this.setCompoundDrawables(it[0], drawables[1], it[2], drawables[3])
        }
    }

    override fun onClick(v: View?) {
        // If v is null, v?.id is null and no branch matches, so the click does nothing.
        when (v?.id) {
            R.id.tvAudioFormat -> {//格式转换
                // The picker is limited to audio. Its callback uses only the first selected item,
                // cast to LocalMedia, so it expects at least one item in the selection.
                MediaPicker.start(
                    this@AudioMoreActivity,
                    TypeMedia.AUDIO
                ) {
                    val bundle = Bundle()
                    // The single uri is wrapped in a one-item ArrayList because
                    // putParcelableArrayList takes a list.
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf((it[0] as LocalMedia).uri)
                    )
                    // The analytics event is written inside the picker callback, after navigation
                    // starts, so it is sent only when the callback runs.
                    ShareNavigator.navigate(bundle, "/audio/format")
                    // 日志上报
                    Analytics.createJsonObject().write("name", "格式转换").track("module")
                }
            }

            // Same pattern as format conversion; only the route and the logged name differ.
            R.id.tvAudioCompressor -> {//音频压缩
                MediaPicker.start(
                    this@AudioMoreActivity,
                    TypeMedia.AUDIO
                ) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf((it[0] as LocalMedia).uri)
                    )
                    ShareNavigator.navigate(bundle, "/audio/compressor")
                    // 日志上报
                    Analytics.createJsonObject().write("name", "音频压缩").track("module")
                }
            }

            R.id.tvAudioLoudnessNormalization -> {//响度归一化
                MediaPicker.start(
                    this@AudioMoreActivity,
                    TypeMedia.AUDIO
                ) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf((it[0] as LocalMedia).uri)
                    )
                    ShareNavigator.navigate(bundle, "/audio/loudnessNormalization")
                    // 日志上报
                    Analytics.createJsonObject().write("name", "响度归一化").track("module")
                }
            }

            // Same picker-then-navigate pattern, with the voice changer route.
            R.id.tvAudioVoiceChanger -> {//AI变声器
                MediaPicker.start(
                    this@AudioMoreActivity,
                    TypeMedia.AUDIO
                ) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf((it[0] as LocalMedia).uri)
                    )
                    ShareNavigator.navigate(bundle, "/audio/voiceChanger")
                    // 日志上报
                    Analytics.createJsonObject().write("name", "AI变声器").track("module")
                }

            }

            // Same pattern, with the echo route.
            R.id.tvAudioEcho -> {//回声效果
                MediaPicker.start(
                    this@AudioMoreActivity,
                    TypeMedia.AUDIO
                ) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf((it[0] as LocalMedia).uri)
                    )
                    ShareNavigator.navigate(bundle, "/audio/echo")
                    // 日志上报
                    Analytics.createJsonObject().write("name", "回声效果").track("module")
                }

            }

            R.id.tvAudioReverse -> {//倒放效果
                MediaPicker.start(
                    this@AudioMoreActivity,
                    TypeMedia.AUDIO
                ) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf((it[0] as LocalMedia).uri)
                    )
                    ShareNavigator.navigate(bundle, "/audio/reverse")
                    // 日志上报
                    Analytics.createJsonObject().write("name", "倒放效果").track("module")
                }

            }

            // Same pattern, with the chorus route.
            R.id.tvAudioChorus -> {//合唱效果
                MediaPicker.start(
                    this@AudioMoreActivity,
                    TypeMedia.AUDIO
                ) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf((it[0] as LocalMedia).uri)
                    )
                    ShareNavigator.navigate(bundle, "/audio/chorus")
                    // 日志上报
                    Analytics.createJsonObject().write("name", "合唱效果").track("module")
                }

            }

            R.id.tvAudioMuteSection -> {//静音部分
                MediaPicker.start(
                    this@AudioMoreActivity,
                    TypeMedia.AUDIO
                ) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf((it[0] as LocalMedia).uri)
                    )
                    ShareNavigator.navigate(bundle, "/audio/muteSection")
                    // 日志上报
                    Analytics.createJsonObject().write("name", "静音部分").track("module")
                }

            }

            // Unlike the other tools, this one picks no file, so it navigates with a null bundle.
            R.id.tvAudioEmpty -> {//空白音频
                // The lambda does not read its Boolean argument; whenever it is invoked, it
                // navigates and then logs.
                val permissionCallback: (Boolean) -> Unit = {
                    ShareNavigator.navigate(null, "/audio/empty")
                    Analytics.createJsonObject().write("name", "空白音频").track("module")
                }

                // Both the check and the request use permission set 3, so they cover the same
                // permissions.
                if (!PermissionManager.isGranted(this@AudioMoreActivity, 3)) {
                    PermissionManager.requestPermissions(
                        supportFragmentManager,
                        PermissionManager.getPermissions(3),
                        PermissionCallback(permissionCallback, this@AudioMoreActivity)
                    )
                } else {
                    // If the permissions are already granted, the callback runs at once with true
                    // and no request is shown.
                    permissionCallback(true)
                }
            }

            // Same picker pattern, with the label route.
            R.id.tvAudioLabel -> {//音频标签
                MediaPicker.start(
                    this@AudioMoreActivity,
                    TypeMedia.AUDIO
                ) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf((it[0] as LocalMedia).uri)
                    )
                    ShareNavigator.navigate(bundle, "/audio/label")
                    // 日志上报
                    Analytics.createJsonObject().write("name", "音频标签").track("module")
                }

            }

            R.id.tvVideoEditor -> {//独立模块 视频剪辑
                //判断是否已安装
                val packageName = "com.obvivio.videoeditor"
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry, and that null is what selects the download dialog.
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                // The extra "go_to_video_editor" event is sent only when the app opens; the
                // "module" event below is sent in both branches.
                if (launchIntent != null) {
                    //已安装,则直接打开
                    startActivity(launchIntent)
                    // 日志上报
                    Analytics.createJsonObject().write("model_type", "打开").track("go_to_video_editor")
                } else {
                    //未安装
                    val msgdialog =
                        MessageDialog(
                            getString(R.string.go_download_video_editore),
                            getString(R.string.go_to)
                        )
                    // The dialog result goes to a listener built with a numeric code and this
                    // activity; the vocals branch uses a different listener class and code.
                    msgdialog.resultListener = EventRouter(21, this)
                    msgdialog.show(supportFragmentManager)
                }

                // 日志上报
                Analytics.createJsonObject().write("name", "视频剪辑").track("module")
            }

            // Mirrors the video editor branch, with another package name, dialog text, listener
            // and event name.
            R.id.tvVocalsEditor -> {//独立模块  人声分离
                //判断是否已安装
                val packageName = "com.obvivio.vocalseditor"
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    //已安装,则直接打开
                    startActivity(launchIntent)
                    // 日志上报
                    Analytics.createJsonObject().write("model_type", "打开").track("go_to_vocals_editor")
                } else {
                    //未安装
                    val msgdialog =
                        MessageDialog(
                            getString(R.string.go_download_vocals_editore),
                            getString(R.string.go_to)
                        )
                    // The code 22 and DispatchingCallback are what set this dialog's result
                    // handling apart from the video editor one.
                    msgdialog.resultListener = DispatchingCallback(22, this)
                    msgdialog.show(supportFragmentManager)
                }

                // 日志上报
                Analytics.createJsonObject().write("name", "人声分离").track("module")
            }
        }
    }


}
