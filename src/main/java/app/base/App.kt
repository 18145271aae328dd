/*
 * Sets up process-wide localization, routing, signature checks, analytics and the in-app review
 * request when the application starts, and makes getResources return localized resources. onCreate
 * first publishes the instance, the locale sources and the string repository. Both getResources
 * and the getString calls that follow depend on that repository, and the later startup calls take
 * the stored instance.
 */
package app.base

import android.app.Application
import android.content.res.Resources
import app.audio.util.DevSignatureChecker
import app.audio.util.PrefsUtil
import app.audio.util.SignatureHasher
import app.interceptor.InterceptorRegistry
import app.locale.AppLocale
import app.locale.LocaleProvider
import app.locale2.LocaleConstants
import app.locale2.LocaleManager
import app.locale2.SystemLocale
import app.localization.LocalizedResources
import app.picker2.ReviewHolder
import app.repository.ContextProvider
import app.repository.Repositories
import app.review.ReviewFlowListener
import app.startup.AnalyticsConfigurator
import app.strings.ResourceSource
import app.strings.StringRepositoryImpl
import app.ui.LocaleInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.play.core.review.ReviewManagerFactory
import com.obvivio.bravevel.R

// ---------------------------
// Application
// ---------------------------

class App : Application() {

    /**
     * Can run before onCreate. Until a string repository is registered, the platform resources
     * come back unwrapped, and an object that is already a LocalizedResources is never wrapped a
     * second time.
     */
    override fun getResources(): Resources {
        DevSignatureChecker.enforcePackageName(this)
        val instance = Repositories.stringRepository
        var res = super.getResources()

        if (instance != null && res !is LocalizedResources) {
            res = LocalizedResources(applicationContext, res, instance)
        }
        return res
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        AppLocale.supportedLocales = LocaleConstants.supportedLocales
        AppLocale.provider = LocaleProvider(this)
        Repositories.setStringRepository(StringRepositoryImpl(ResourceSource(ContextProvider(this))))
        Repositories.setLocaleManager(LocaleManager)

        // Only runs when the stored choice equals the system-language label. In that case the
        // current system locale is applied through the locale manager and the label is saved again
        // under locale_selected.
        if (LocaleConstants.getSelectedLanguage() == getString(R.string.language_system)) {
            val systemLocale = SystemLocale.getSystemLocale()
            Repositories.getLocaleManager().locale = systemLocale

            PrefsUtil.putString(
                "locale_selected",
                getString(R.string.language_system)
            )
        }

        InterceptorRegistry.setInterceptors(LocaleInterceptor)

        ARouter.init(this)

        SignatureHasher.getSignatureHash(this)
        DevSignatureChecker.verifySignature(this)

        AnalyticsConfigurator.initialize(instance)

        val reviewManager = ReviewManagerFactory.create(instance)
        ReviewHolder.setManager(reviewManager)

        reviewManager.requestReviewFlow()
            ?.addOnSuccessListener(ReviewFlowListener(2))
    }


    companion object {

        /**
         * Assigned at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Application
    }
}
