package app.locale2

import android.content.res.Resources
import android.os.Build
import java.util.Locale
import app.bundle.e_2
import app.bundle.f_2
import app.bundle.g_2
import app.bundle.i_2

object SystemLocale {

    fun getSystemLocale(): Locale {
        val configuration = Resources.getSystem().configuration

        // Below N only the single configuration.locale is read; !! throws if no locale results.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            f_2(i_2(e_2.a(configuration))).a.get()!!
        } else {
            f_2(g_2(arrayOf(configuration.locale))).a.get()!!
        }
    }
}
