/*
 * Builds a settings screen. initViews fills in the current language label and a "v"-prefixed
 * version string. loadData makes this fragment the click listener for every row and sets which
 * rows are visible. onClick dispatches on the clicked view's id: most rows open ShareNavigator
 * routes, send share intents or report analytics events. The language row opens a picker that sets
 * LocaleManager, refreshes the view tree, saves the label under "locale_selected" and finally
 * calls languageListener.
 */
package app.home

import app.analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.audio.util.DeviceUtils
import app.audio.util.LogcatDumper
import app.audio.util.MediaUtils2
import app.audio.util.PrefsUtil
import app.editor.SingleSelectDialog
import app.immersive.launch
import app.locale2.LocaleConstants
import app.picker2.CheckAppVersionTask
import app.picker2.RateAppHelper
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.FragmentMineBinding
import app.locale2.LocaleManager
import org.json.JSONObject
import threads.TaskThread
import viewbinding.BaseBindingFragment
import app.ui.ViewRefresher

class MineFragment : BaseBindingFragment<FragmentMineBinding>(), View.OnClickListener {
    /**
     * Public callback run after a language has been picked and saved; when it is null, nothing
     * else is notified.
     */
    var languageListener: (() -> Unit)? = null

    override fun initViews() {
        binding.tvLanguage.text = LocaleConstants.getSelectedLanguage()
        // A version name of 1.2.0 is shown as "v1.2.0".
        binding.tvVersion.text = String.format("v%s", DeviceUtils.getVersionName())
    }

    override fun loadData() {
        binding.rlLanguage.setOnClickListener(this)
        binding.tvFeedback.setOnClickListener(this)
        binding.tvCheckUpdate.setOnClickListener(this)
        binding.tvShareTheApp.setOnClickListener(this)
        binding.tvRateTheApp.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvSupportAuthor.setOnClickListener(this)
        binding.tvAboutUs.setOnClickListener(this)
        binding.tvDisclaimer.setOnClickListener(this)
        binding.tvShareLog.setOnClickListener(this)

        // Feedback, check-update and two divider views are hidden, so their click listeners stay
        // attached but cannot be reached by tapping.
        binding.tvFeedback.visibility = View.GONE
        binding.viewLine2.visibility = View.GONE
        binding.viewLine3.visibility = View.GONE
        binding.tvCheckUpdate.visibility = View.GONE

        // Rate-the-app is made visible here whatever the layout's default is.
        binding.tvRateTheApp.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        // v is nullable; a null view gives a null id, which matches no branch, so the click is
        // ignored.
        when (v?.id) {
            R.id.rl_language -> {
                // set(0, ...) writes the localized system label into the list that languageNames
                // returns; index 0 is the follow-system entry that the it == 0 branch below
                // handles.
                val languages = LocaleConstants.languageNames.apply {
                    set(0, getString(R.string.language_system))
                }
                SingleSelectDialog(languages).apply {
                    // it is the chosen index into both supportedLocales and languages, so the two
                    // lists must line up position by position. The locale is set and the views
                    // refreshed before the label and preference are written, and languageListener
                    // runs last.
                    onSelected = {
                        LocaleManager.locale =
                            LocaleConstants.supportedLocales[it]
                        ViewRefresher.refresh(binding.root)
                        if (it == 0) {
                            // Index 0 saves the localized system label instead of a language name;
                            // choosing index 2 would save languages[2].
                            binding.tvLanguage.text = getString(R.string.language_system)
                            PrefsUtil.putString(
                                "locale_selected",
                                getString(R.string.language_system)
                            )
                        } else {
                            binding.tvLanguage.text = languages[it]
                            PrefsUtil.putString("locale_selected", languages[it])
                        }
                        languageListener?.invoke()
                    }
                }.show(childFragmentManager)
            }

            R.id.tv_feedback -> ShareNavigator.navigate(null, "/app/feedback")
            // The version check runs inside launch, and its second argument is true.
            R.id.tv_check_update -> launch { with(CheckAppVersionTask(requireActivity(), true)) { run() } }
            // runCatching absorbs any failure, such as startActivity finding no app for
            // ACTION_SEND, so the share_app event is only sent when startActivity returns
            // normally.
            R.id.tv_share_the_app -> runCatching {
                val appDownloadUrl = getString(R.string.app_name) +
                        "：https://play.google.com/store/apps/details?id=com.obvivio.bravevel"
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, appDownloadUrl)
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
                val params = JSONObject()
                // listeners is nullable; when it is null, no event is sent.
                Analytics.listeners?.forEach {
                    it.onEvent("share_app", params)
                }
            }

            R.id.tv_rate_the_app -> RateAppHelper.openStore(requireActivity())

            R.id.tv_privacy_policy -> {
                // Both legal pages use the same "/app/webView" route and differ only in the
                // bundled asset page passed under "url".
                ShareNavigator.navigate(
                    Bundle().apply {
                        putString("url", "file:///android_asset/privacy.html")
                    },
                    "/app/webView",
                )
            }

            R.id.tv_user_agreement -> {
                ShareNavigator.navigate(
                    Bundle().apply {
                        putString("url", "file:///android_asset/protocol.html")
                    },
                    "/app/webView",
                )
            }

            // This row only reports the support_author event with empty parameters and opens
            // nothing.
            R.id.tv_support_author -> {
                val params = JSONObject()
                Analytics.listeners?.forEach {
                    it.onEvent("support_author", params)
                }
            }

            R.id.tv_about_us -> ShareNavigator.navigate(null, "/app/aboutUs")

            R.id.tv_disclaimer -> ShareNavigator.navigate(null, "/app/disclaimer")

            R.id.tv_share_log -> {
                // Dump the log on a background thread, then share the resulting file
                TaskThread(LogcatDumper(requireContext()) { path ->
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_STREAM, MediaUtils2.getUriForPath(requireContext(), path))
                        type = "*/*"
                    }
                    // createChooser shows the app picker titled with the localized share_to
                    // string.
                    startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
                }).start()
            }
        }
    }

    companion object
}
