/*
 * Builds the home screen's tool menu and turns each tap into a navigation to an audio tool route,
 * usually after the user picks media. initViews reads two preference keys: the last seen version
 * code and a tint timestamp. It uses them to colour the "more" entry brown for a while after an
 * install or upgrade. loadData makes this fragment the click listener for the menu views and then
 * runs the release signature check. onClick maps each view id to a route and a Bundle, then sends
 * a "module" analytics event carrying the tool's name.
 */
package app.home

import app.analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.FragmentMainBinding
import com.obvivio.bravevel.model.TypeMedia
import com.garrenia.picker.model.LocalMedia
import app.picker2.MediaPicker
import app.picker2.ShareNavigator as Router
import org.json.JSONException
import org.json.JSONObject
import app.audio.util.DeviceUtils
import app.audio.util.PrefsUtil.getPreferences
import app.audio.util.ReleaseSignatureChecker
import app.audio.util.SignatureHasher
import viewbinding.BaseBindingFragment
import java.io.File

/**
 * One instance acts as the OnClickListener for every view registered in loadData, so all routing
 * decisions sit in the single onClick when-block; binding comes from BaseBindingFragment.
 */
class MainFragment : BaseBindingFragment<FragmentMainBinding>(), View.OnClickListener {
    /**
     * Decides whether tvAudioMore gets the highlight colour, using only SharedPreferences state
     * and the current clock; nothing is reset here, so the highlight simply stops once the time
     * window has passed.
     */
    override fun initViews() {
        //关闭时间判断，每次启动都变色
        val lastVersion =
            getPreferences().getInt("key_version_code", 0)
        // True only when the stored code is lower than the running one, so relaunching the same
        // build does not restart the highlight window.
        if (lastVersion < DeviceUtils.getVersionCode()) {
            getPreferences().edit().putInt(
                "key_version_code",
                DeviceUtils.getVersionCode()
            ).apply()
            // The upgrade moment becomes the start of the highlight window; the version and time
            // are written in two separate apply() calls, each persisted asynchronously.
            getPreferences().edit().putLong("key_tint_time", System.currentTimeMillis()).apply()
        }

        // Read after the possible write above, so on an upgrade launch this is the timestamp just
        // stored and the window check passes at once.
        val lastTime = getPreferences().getLong("key_tint_time", 0L)
        // A 0 timestamp means the key was never written, for example when no upgrade was ever
        // detected; in that case the entry is always tinted.
        if (lastTime == 0L) {
            val tvMore = binding.tvAudioMore
            val color = ContextCompat.getColor(requireContext(), R.color.brown)
            tvMore.setTextColor(color)
            // compoundDrawables is ordered left, top, right, bottom, so index 1 is the icon above
            // the text; the code assumes it is present, since a null entry there would throw.
            val drawables = tvMore.compoundDrawables
            drawables[1].setTint(color)
            // Passes the same four drawables back to the view so it shows the newly tinted top
            // icon.
            tvMore.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
        } else {
            // The window is 86,400,000 ms, which is 24 hours. Saved at T, a launch at T+3h gives
            // 10,800,000 and is tinted, while T+25h gives 90,000,000 and is not. A clock set back
            // before T gives a negative value, which falls outside the range, so nothing is
            // tinted.
            if (System.currentTimeMillis() - lastTime in 0..86400000L) {
                val tvMore = binding.tvAudioMore
                val color = ContextCompat.getColor(requireContext(), R.color.brown)
                tvMore.setTextColor(color)
                val drawables = tvMore.compoundDrawables
                drawables[1].setTint(color)
                tvMore.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
            }
        }


    }

    /**
     * Registers this fragment on each menu view, so a tap reaches onClick with the view, and then
     * starts the signature verification with the host activity.
     */
    override fun loadData() {
        binding.ivSettings.setOnClickListener(this)
        binding.tvFileManager.setOnClickListener(this)
        binding.tvAudioRecord.setOnClickListener(this)
        binding.tvAudioCutter.setOnClickListener(this)
        binding.tvBraveVel.setOnClickListener(this)
        binding.tvAudioMix.setOnClickListener(this)
        binding.tvAudioDivider.setOnClickListener(this)
        binding.tvAudioSpeedPitch.setOnClickListener(this)
        binding.tvAudioSplicer.setOnClickListener(this)
        binding.tvAudioGet.setOnClickListener(this)
        binding.tvAudioFadeInOut.setOnClickListener(this)
        binding.tvAudioVolumeNormalization.setOnClickListener(this)
        binding.tvAudioNoiseReduction.setOnClickListener(this)
        binding.tvAudioEqualizer.setOnClickListener(this)
        binding.tvAudioVolume.setOnClickListener(this)
        binding.tvAudioVideoEditor.setOnClickListener(this)
        binding.tvAudioPlay.setOnClickListener(this)
        binding.tvAudioMore.setOnClickListener(this)

        // Runs after all listeners are attached and needs the fragment to be attached, because
        // requireActivity throws otherwise.
        ReleaseSignatureChecker.verifySignature(requireActivity())


    }


    //根据id添加点击事件
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the tap is ignored; any
        // registered id without a branch is ignored too.
        when (v?.id) {
            //音频录制
            R.id.tv_audio_record -> {
                // Navigates directly with no media selection; the analytics event below is built
                // and sent after navigate returns.
                Router.navigate(path = "/audio/record")
                val json = JSONObject()
                try {
                    json.put("name", "录音")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Every branch that reports uses the same event name "module" and varies only the
                // "name" field; a JSONException from put is only printed, and the event is still
                // sent.
                Analytics.send("module", json)
            }
            //音频裁剪
            R.id.tv_audio_cutter -> {
                // The lambda runs only when the picker hands back a result, so navigation and
                // analytics happen later, not during this click.
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO) {
                    // Unchecked cast of the picker result; the code then reads mediaList[0], so it
                    // needs at least one item, and an empty list would throw.
                    val mediaList: MutableList<LocalMedia> =
                        it as MutableList<LocalMedia>
                    val bundle: Bundle = Bundle()
                    // The editing screens receive a one-element ArrayList of content Uris under
                    // Intent.EXTRA_STREAM, the same key a share intent uses.
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    // Navigation happens before the file check below, so the screen opens even
                    // when the real path does not exist; the check only reports.
                    Router.navigate(bundle, "/audio/seniorCut")
                    val json = JSONObject()
                    try {
                        json.put("name", "音频裁剪")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)

                    // Tests the resolved filesystem path, not the Uri, and sends a "get_pcm_fail"
                    // event when no file is found there.
                    if (!File(mediaList[0].realPath).exists()) {
                        // This second json shadows the one above, so the failure event is a
                        // separate object that does not contain the "name" field.
                        val json = JSONObject()
                        try {
                            json.put("moduleName", "路径错误")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        try {
                            // JSONObject.put with a null value removes the key, so a media item
                            // with no path produces an event without a "file" field.
                            json.put("file", mediaList[0].path)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        try {
                            // Both values go into one string; for example realPath "/sdcard/a.mp3"
                            // and fileName "a.mp3" give "realPath=/sdcard/a.mp3;fileName=a.mp3",
                            // and a null value is rendered as "null".
                            json.put(
                                "msg",
                                "realPath=${mediaList[0].realPath};fileName=${mediaList[0].fileName}"
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        Analytics.send("get_pcm_fail", json)
                    }
                }

            }
            //音频编辑
            R.id.tv_audio_editor -> {
                // Same flow as the cutter branch with route /audio/edit: the same single-Uri
                // bundle, a "module" event, then the same missing-file report.
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO) {
                    var mediaList: MutableList<LocalMedia> = it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    Router.navigate(bundle, "/audio/edit")
                    val json = JSONObject()
                    try {
                        json.put("name", "音频剪辑")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)

                    // Repeats the cutter's existence check, so a change to the failure event's
                    // fields has to be made in both places.
                    if (!File(mediaList[0].realPath).exists()) {
                        val json = JSONObject()
                        try {
                            json.put("moduleName", "路径错误")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        try {
                            json.put("file", mediaList[0].path)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        try {
                            json.put(
                                "msg",
                                "realPath=${mediaList[0].realPath};fileName=${mediaList[0].fileName}"
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        Analytics.send("get_pcm_fail", json)
                    }
                }
            }
            //音频混合
            R.id.tv_audio_mix -> {
                // Passes 10 as an extra picker argument, and unlike the single-file tools it
                // forwards the whole selection.
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO, 10) {
                    val mediaList: MutableList<LocalMedia> = it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    // The LocalMedia objects themselves go into the bundle under the key
                    // "mediaList", not Uris, so the mix screen must read that key and type.
                    bundle.putParcelableArrayList("mediaList", ArrayList<LocalMedia>(mediaList))
                    Router.navigate(bundle, "/audio/mix")
                    val json = JSONObject()
                    try {
                        json.put("name", "音频混合")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }

            }
            //音频分割
            R.id.tv_audio_divider -> {
                // The split tool receives only the first picked item's Uri, exactly like the other
                // single-file tools.
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO) {
                    val mediaList: MutableList<LocalMedia> = it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    Router.navigate(bundle, "/audio/divider")
                    val json = JSONObject()
                    try {
                        json.put("name", "音频分割")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //变速变调
            R.id.tv_audio_speed_pitch -> {
                // Speed and pitch uses the common single-Uri pattern with route /audio/speedPitch;
                // only the route and the analytics name differ.
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO) {
                    val mediaList: MutableList<LocalMedia> =
                        it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    Router.navigate(bundle, "/audio/speedPitch")
                    val json = JSONObject()
                    try {
                        json.put("name", "变速变调")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //音频拼接
            R.id.tv_audio_splicer -> {
                // Splicer mirrors the mix branch: the same extra argument of 10 and the same
                // "mediaList" bundle key, with route /audio/splicer.
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO, 10) {
                    val mediaList: MutableList<LocalMedia> = it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("mediaList", ArrayList<LocalMedia>(mediaList))
                    Router.navigate(bundle, "/audio/splicer")
                    val json = JSONObject()
                    try {
                        json.put("name", "音频拼接")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //提取音频
            R.id.tv_audio_get -> {
                // Opens the picker for video rather than audio, yet sends the chosen item's Uri
                // under the same EXTRA_STREAM key to the extraction route.
                MediaPicker.start(requireActivity(), TypeMedia.VIDEO) {
                    val mediaList: MutableList<LocalMedia> =
                        it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    Router.navigate(bundle, "/audio/get")
                    val json = JSONObject()
                    try {
                        json.put("name", "提取音频")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //淡入淡出
            R.id.tv_audio_fade_in_out -> {
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO) {
                    val mediaList: MutableList<LocalMedia> =
                        it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    Router.navigate(bundle, "/audio/fadeInOut")
                    val json = JSONObject()
                    try {
                        json.put("name", "淡入淡出")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //音频降噪
            R.id.tv_audio_noise_reduction -> {
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO) {
                    val mediaList: MutableList<LocalMedia> =
                        it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    Router.navigate(bundle, "/audio/noiseReduction")
                    val json = JSONObject()
                    try {
                        json.put("name", "音频降噪")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //文件管理
            R.id.tv_file_manager -> {
                // Opens the file manager straight from the picker helper with no callback, so the
                // analytics event is sent as soon as that call returns.
                MediaPicker.openFileManager(requireActivity())
                val json = JSONObject()
                try {
                    json.put("name", "文件管理")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Analytics.send("module", json)
            }
            //均衡器
            R.id.tv_audio_equalizer -> {
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO) {
                    val mediaList: MutableList<LocalMedia> =
                        it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    Router.navigate(bundle, "/audio/equalizer")
                    val json = JSONObject()
                    try {
                        json.put("name", "均衡器")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //音量归一化
            R.id.tv_audio_volume_normalization -> {
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO) {
                    val mediaList: MutableList<LocalMedia> =
                        it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    Router.navigate(bundle, "/audio/volumeNormalization")
                    val json = JSONObject()
                    try {
                        json.put("name", "音量归一化")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //音量调节
            R.id.tv_audio_volume -> {
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO) {
                    val mediaList: MutableList<LocalMedia> =
                        it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    Router.navigate(bundle, "/audio/volume")
                    val json = JSONObject()
                    try {
                        json.put("name", "音量调节")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //音视频编辑
            R.id.tv_audio_video_editor -> {
                // Video is picked here as well, and the audio-video editor receives it the same
                // way as the extraction tool.
                MediaPicker.start(requireActivity(), TypeMedia.VIDEO) {
                    val mediaList: MutableList<LocalMedia> =
                        it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        Intent.EXTRA_STREAM,
                        arrayListOf<Uri>(mediaList[0].uri)
                    )
                    Router.navigate(bundle, "/audio/videoEditor")
                    val json = JSONObject()
                    try {
                        json.put("name", "音视频编辑")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //音频播放
            R.id.tv_audio_play -> {
                MediaPicker.start(requireActivity(), TypeMedia.AUDIO) {
                    val mediaList: MutableList<LocalMedia> = it as MutableList<LocalMedia>
                    val bundle = Bundle()
                    // The player is given a filesystem path string under "path" instead of a Uri
                    // list, so this branch relies on realPath and not on uri.
                    bundle.putString("path", mediaList[0].realPath)
                    Router.navigate(bundle, "/audio/play")
                    val json = JSONObject()
                    try {
                        json.put("name", "音频播放")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Analytics.send("module", json)
                }
            }
            //更多
            R.id.tv_audio_more -> {
                // The only navigating branch that sends no analytics event.
                Router.navigate(path = "/audio/more")
            }
            R.id.iv_settings -> {
                // The settings icon routes to the mine screen and reports under the same "module"
                // event as the tools.
                Router.navigate(path = "/app/mine")
                val json = JSONObject()
                try {
                    json.put("name", "设置")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Analytics.send("module", json)
            }
        }
    }

    /**
     * super.onCreate runs first; by this point the fragment is attached, so requireContext returns
     * the host's context and does not throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hash is computed once per fragment creation, before initViews and loadData are
        // called by the base class flow.
        SignatureHasher.getSignatureHash(requireContext())
    }

    companion object
}
