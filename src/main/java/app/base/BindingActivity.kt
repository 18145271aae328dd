/*
 * Base for screens that inflate their view binding from the subclass's type argument and route
 * AppCompat delegate work through a wrapper that localizes contexts. They also draw edge-to-edge
 * behind placeholder status and navigation bar views. onCreate prepares the bar views, pads the
 * binding root, sets it as content and looks up the toolbar views, and only then calls initViews
 * followed by initData, so both can use binding and the toolbar fields. Two progress dialogs are
 * created on first request and shown or updated by tasks posted to the UI thread.
 */
package app.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.InterceptingAppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.audio.util.FileUtils
import app.editor.AudioTask
import app.editor.PercentProgressDialog
import app.editor.ProgressDialog
import app.editor.ViewClickDispatcher
import app.immersive.ImmersiveNavigationBarListener
import app.immersive.ImmersiveStatusBarListener
import app.immersive.NavigationBarChildListener
import app.immersive.StatusBarChildListener
import app.immersive.ViewHeightLambda
import app.immersive.ViewHeightObserver
import app.immersive.getStatusBarHeight
import app.loading.ShowIndeterminateTask
import app.locale.AppLocale
import app.progress.ShowProgressTask
import app.repository.Repositories
import app.ui.ViewRefresher
import com.obvivio.bravevel.R
import threads.TaskThread
import ui.insets.postToLayout
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.Locale

@SuppressLint("Registered")
abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Created by the matching show call on first use and reused afterwards; until then it is null
     * and progress updates do nothing.
     */
    var indeterminateDialog: ProgressDialog? = null
    var progressDialog: PercentProgressDialog? = null
    /**
     * Looked up by toolbar ids in onCreate; they stay null when the layout has no such views, and
     * the setters below then do nothing.
     */
    var backButton: ImageView? = null
    var titleView: TextView? = null
    var messageView: TextView? = null

    // --- Базовая версия finishScreen ---
    open fun finishScreen() {
        finish()
    }

    // --- ViewBinding через lazy ---
    private val bindingLazy: Lazy<VB> = lazy {
        // The binding class is read from the direct superclass's first type argument, so a
        // subclass must extend BindingActivity with a concrete binding type. Otherwise, or if that
        // class lacks a static inflate(LayoutInflater), the exception is printed and the !! below
        // throws on first access.
        val superClass = javaClass.genericSuperclass
        var viewBinding: VB? = null

        if (superClass is ParameterizedType) {
            try {
                val viewBindingClass = superClass.actualTypeArguments[0] as Class<*>
                val inflateMethod = viewBindingClass.getMethod(
                    "inflate",
                    android.view.LayoutInflater::class.java
                )
                @Suppress("UNCHECKED_CAST")
                viewBinding = inflateMethod.invoke(null, layoutInflater) as VB
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewBinding!!
    }

    // --- Делегаты языка ---
    protected val delegateLazy: Lazy<AppCompatDelegate> = lazy {
        // Wraps the delegate AppCompatActivity would normally use; getDelegate returns this one,
        // so every delegate call AppCompat makes goes through the interceptor.
        InterceptingAppCompatDelegate(super.getDelegate(), this, LocalizedContextWrapper(Repositories))
    }

    val binding: VB
        get() = bindingLazy.value

    open val rootView: View
        get() = binding.root

    final override fun getDelegate(): AppCompatDelegate = delegateLazy.value

    // --- Кастомные поля ---
    private var currentLocale: Locale = AppLocale.getFallbackLocale()

    // --- Прогресс ---
    // Posted like the show*Dialog calls: the save tasks report progress from their worker threads.
    fun setLoadingProgress(progress: Int) = runOnUiThread {
        indeterminateDialog?.setProgress(progress)
    }

    fun setProgress2(progress: Int) = runOnUiThread {
        progressDialog?.apply {
            this.progress = progress
            percentView?.apply {
                // For example, 42 is shown as 42% and the percent text is made visible.
                text = String.format("%d%%", progress)
                visibility = View.VISIBLE
            }
        }
    }

    fun setMessage(value: String) {
        messageView?.apply {
            text = value
            visibility = View.VISIBLE
        }
    }

    fun setActionListener(listener: View.OnClickListener) {
        messageView?.setOnClickListener(listener)
    }

    fun setTitleText(value: String) {
        titleView?.text = value
    }

    // --- Диалоги ---
    fun showProgressDialog(show: Boolean, callback: AudioTask.ActionCallback? = null) {
        // The callback is only attached when the dialog is created; a callback passed on later
        // calls is ignored.
        if (progressDialog == null) {
            progressDialog = PercentProgressDialog().apply { this.callback = callback }
        }
        runOnUiThread(ShowProgressTask(show, this))
    }

    fun showIndeterminateDialog(show: Boolean, callback: AudioTask.ActionCallback? = null) {
        if (indeterminateDialog == null) {
            indeterminateDialog = ProgressDialog().apply { this.callback = callback }
        } else {
            // The reset of a reused dialog to 0 is posted before the show task, so it always
            // happens first whether or not this runs on the UI thread.
            runOnUiThread { indeterminateDialog?.setProgress(0) }
        }
        runOnUiThread(ShowIndeterminateTask(show, this))
    }

    // --- Инициализация ---
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 🔹 Начальный статус бар
        window.apply {
            val decorView = decorView as ViewGroup
            decorView.getChildAt(0).addOnLayoutChangeListener(ImmersiveStatusBarListener(decorView.getChildAt(0), this@BindingActivity, 0))
            // Left, top and right padding of the content frame are cleared here, and the
            // navigation block below clears its bottom, so the content sits flush with the window
            // edges.
            findViewById<View>(android.R.id.content).apply {
                setPadding(0, 0, 0, paddingBottom)
            }

            // Added to the decor view only once, sized to the status bar height and pinned to the
            // top.
            if (window.decorView.findViewById<View>(R.id.status_bar_view) == null) {
                View(context).apply {
                    id = R.id.status_bar_view
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        this@BindingActivity.getStatusBarHeight()
                    ).apply {
                        gravity = Gravity.TOP
                    }
                }.let { fakeView ->
                    (window.decorView as ViewGroup).addView(fakeView)
                    (window.decorView as ViewGroup).setOnHierarchyChangeListener(StatusBarChildListener())
                }
            }

            // Gets a fixed color below API 23 and is transparent from API 23 on; the navigation
            // placeholder uses that color up to and including API 23.
            findViewById<View>(R.id.status_bar_view)?.setBackgroundColor(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0x7F000000 else
                    Color.TRANSPARENT
            )
        }

        // 🔹 Начальная Navigation Bar
        window.apply {
            (window.decorView as ViewGroup).getChildAt(0).addOnLayoutChangeListener(ImmersiveNavigationBarListener(
                (window.decorView as ViewGroup).getChildAt(0),this@BindingActivity, 0))
            findViewById<View>(android.R.id.content).apply {
                setPadding(0, paddingTop, 0, 0)
            }

            // The navigation bar height starts at 0 and is stored as a tag on the decor view, so
            // the same LiveData can be fetched from there by that id.
            val barHeightInitial = MutableLiveData<Int?>()
            barHeightInitial.value = 0
            window.decorView.setTag(R.id.navigation_height_live_data, barHeightInitial)

            if (window.decorView.findViewById<View>(R.id.navigation_bar_view) == null) {
                View(context).apply {
                    id = R.id.navigation_bar_view
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (barHeightInitial.value ?: 0).toInt()
                    ).apply {
                        gravity = Gravity.BOTTOM
                    }
                }.let { fakeView ->
                    (window.decorView as ViewGroup).addView(fakeView)
                    // The placeholder starts 0 pixels high and is tied to the LiveData through an
                    // observer bound to this activity's lifecycle.
                    val heightLambda = ViewHeightLambda(fakeView, barHeightInitial)
                    barHeightInitial.observe(this@BindingActivity, ViewHeightObserver(heightLambda))
                    (window.decorView as ViewGroup).setOnHierarchyChangeListener(NavigationBarChildListener(fakeView, barHeightInitial))
                }
            }

            findViewById<View>(R.id.navigation_bar_view)?.setBackgroundColor(
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) 0x7F000000 else
                    Color.TRANSPARENT
            )
        }

        // First access to binding inflates it here; its top padding grows by the status bar height
        // so content starts below the top placeholder.
        binding.root.apply {
            setPadding(paddingLeft, paddingTop + this@BindingActivity.getStatusBarHeight(), paddingRight, paddingBottom)
        }
        rootView.let { view -> postToLayout(view) }

        setContentView(binding.root)

        backButton = findViewById(R.id.toolbar_iv_back)
        titleView = findViewById(R.id.toolbar_tv_title)
        messageView = findViewById(R.id.toolbar_tv_menu)

        backButton?.setOnClickListener(ViewClickDispatcher(8, this))

        // Runs last, after the content and the toolbar fields are in place.
        initViews()
        initData()
    }

    abstract fun initViews()

    abstract fun initData()

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the copy folder in the external cache on a new TaskThread, so onDestroy does not
        // wait for the file I/O.
        TaskThread { FileUtils.deleteRecursive(File(externalCacheDir, "copy")) }.start()
    }

    override fun onResume() {
        // Compares with the locale cached at construction or at the last resume. If the fallback
        // locale changed meanwhile, for example while another screen was in front, the binding
        // views are refreshed before super.onResume.
        if (currentLocale != AppLocale.getFallbackLocale()) {
            currentLocale = AppLocale.getFallbackLocale()
            ViewRefresher.refresh(binding.root)
        }
        super.onResume()
    }

    // Other names callers use for the members above.
    fun showLoading(show: Boolean, callback: AudioTask.ActionCallback? = null) = showIndeterminateDialog(show, callback)
    fun updateProgress(progress: Int) = setLoadingProgress(progress)
    fun dialogHost(): androidx.fragment.app.FragmentManager = supportFragmentManager
    fun s(): androidx.fragment.app.FragmentManager = supportFragmentManager

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
