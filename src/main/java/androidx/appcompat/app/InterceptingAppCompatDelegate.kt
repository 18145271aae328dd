/*
 * Wraps another AppCompatDelegate so that the base context it builds is wrapped once more by the
 * hook, and every view it inflates is passed through InterceptorRegistry. installViewFactory makes
 * this object the inflater's Factory2, so it must run before the first inflation. createView asks
 * the base delegate first, falls back to the platform inflater on Android Q and later, then hands
 * any non-null view to the registry. Every other call is forwarded to the base delegate unchanged.
 */
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.core.view.LayoutInflaterCompat
import app.interceptor.ContextWrapperHook
import app.interceptor.InterceptorRegistry

/**
 * BindingActivity's delegate: the screen's own AppCompat delegate, with its base context wrapped
 * by [hook] and every inflated view passed through InterceptorRegistry. It sits in this package
 * because AppCompatDelegate can only be extended from here.
 */
class InterceptingAppCompatDelegate(
    private val base: AppCompatDelegate,
    private val context: Context,
    private val hook: ContextWrapperHook
) : AppCompatDelegate(), LayoutInflater.Factory2 {

    /**
     * The base delegate builds its context first and the hook wraps the result, so the hook's
     * wrapper is the outermost one.
     */
    override fun attachBaseContext2(context: Context): Context = hook.wrapContext(base.attachBaseContext2(context))

    override fun installViewFactory() {
        // Uses the constructor's context, not the one given to attachBaseContext2.
        val inflater = LayoutInflater.from(context)
        // A LayoutInflater accepts a factory only once, and setFactory2 throws if one is already
        // set; if so, nothing is installed and views from this inflater are not intercepted.
        if (inflater.factory == null) LayoutInflaterCompat.setFactory2(inflater, this)
    }

    override fun createView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // The base delegate returns null for tags it does not replace with an AppCompat view; only
        // those reach the platform fallback.
        val view = base.createView(parent, name, context, attrs) ?: createPlatformView(name, context, attrs)
        // The registry's result is what the inflater receives; a null view stays null, so the
        // inflater goes on to its own creation path.
        return view?.let { InterceptorRegistry.intercept(it, attrs) }
    }

    /** Views AppCompat leaves to the inflater; null where the inflater's other factories must make it. */
    private fun createPlatformView(name: String, context: Context, attrs: AttributeSet): View? {
        // LayoutInflater.createView with a Context argument exists only from API 29, so older
        // versions always leave creation to the inflater.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        val inflater = LayoutInflater.from(context)
        // A dotted name is already a full class name and is tried once, as it stands; a bare name
        // such as "SurfaceView" fails under android.widget and is found under android.view.
        val prefixes = if (name.contains('.')) listOf(null) else listOf("android.widget.", "android.view.", "android.webkit.")
        for (prefix in prefixes) {
            try {
                // The first prefix whose class can be built wins; later prefixes are not tried.
                return inflater.createView(context, name, prefix, attrs)
            } catch (e: Exception) {
                // not this prefix, or a view that only another factory can make (e.g. a fragment container)
            }
        }
        // Reached when no prefix yields a view, so the inflater or another factory must create it.
        return null
    }

    /**
     * Both Factory2 entry points route to the same createView, so the interception happens in one
     * place.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        createView(parent, name, context, attrs)

    /**
     * The older Factory form carries no parent, so null is passed.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        createView(null, name, context, attrs)

    /**
     * From here on every member only forwards to the base delegate, which keeps the window, action
     * bar, menus and night mode state.
     */
    override fun getSupportActionBar(): ActionBar? = base.supportActionBar
    override fun setSupportActionBar(toolbar: Toolbar?) = base.setSupportActionBar(toolbar)
    override fun getMenuInflater(): MenuInflater = base.menuInflater
    override fun onCreate(savedInstanceState: Bundle?) = base.onCreate(savedInstanceState)
    override fun onPostCreate(savedInstanceState: Bundle?) = base.onPostCreate(savedInstanceState)
    override fun onConfigurationChanged(newConfig: Configuration?) = base.onConfigurationChanged(newConfig)
    override fun onStart() = base.onStart()
    override fun onStop() = base.onStop()
    override fun onPostResume() = base.onPostResume()
    override fun setTheme(themeResId: Int) = base.setTheme(themeResId)
    override fun <T : View?> findViewById(id: Int): T? = base.findViewById(id)
    override fun setContentView(v: View?) = base.setContentView(v)
    override fun setContentView(resId: Int) = base.setContentView(resId)
    override fun setContentView(v: View?, lp: ViewGroup.LayoutParams?) = base.setContentView(v, lp)
    override fun addContentView(v: View?, lp: ViewGroup.LayoutParams?) = base.addContentView(v, lp)
    /**
     * Unlike attachBaseContext2, this path does not apply the hook.
     */
    override fun attachBaseContext(context: Context) = base.attachBaseContext(context)
    override fun setTitle(title: CharSequence?) = base.setTitle(title)
    override fun invalidateOptionsMenu() = base.invalidateOptionsMenu()
    override fun onDestroy() = base.onDestroy()
    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? = base.drawerToggleDelegate
    override fun requestWindowFeature(featureId: Int): Boolean = base.requestWindowFeature(featureId)
    override fun hasWindowFeature(featureId: Int): Boolean = base.hasWindowFeature(featureId)
    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? = base.startSupportActionMode(callback)
    override fun setHandleNativeActionModesEnabled(enabled: Boolean) = base.setHandleNativeActionModesEnabled(enabled)
    override fun isHandleNativeActionModesEnabled(): Boolean = base.isHandleNativeActionModesEnabled
    override fun onSaveInstanceState(outState: Bundle) = base.onSaveInstanceState(outState)
    override fun applyDayNight(): Boolean = base.applyDayNight()
    override fun setLocalNightMode(mode: Int) = base.setLocalNightMode(mode)
    override fun getLocalNightMode(): Int = base.localNightMode
}
