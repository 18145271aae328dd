package app.ui

import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.interceptor.ViewInterceptor

/**
 * Gives each inflated TextView its text and hint from the resources in the app's locale, and
 * keeps their resource ids on the view so that ViewRefresher can re-text it after a switch.
 */
object LocaleInterceptor : ViewInterceptor {
    private const val ANDROID = "http://schemas.android.com/apk/res/android"

    override fun intercept(view: View, attrs: AttributeSet) {
        if (view !is TextView) return
        val textId = attrs.getAttributeResourceValue(ANDROID, "text", 0)
        val hintId = attrs.getAttributeResourceValue(ANDROID, "hint", 0)
        if (textId != 0) view.setTag(ViewRefresher.TEXT_ID, textId)
        if (hintId != 0) view.setTag(ViewRefresher.HINT_ID, hintId)
        ViewRefresher.refresh(view)
    }
}
