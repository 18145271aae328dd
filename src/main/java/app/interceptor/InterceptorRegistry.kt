package app.interceptor

import android.util.AttributeSet
import android.view.View

/**
 * The interceptors every inflated view of a screen passes through (App sets them; the screens'
 * delegate runs them).
 */
object InterceptorRegistry {
    private var interceptors: List<ViewInterceptor> = emptyList()

    fun setInterceptors(vararg interceptors: ViewInterceptor) {
        this.interceptors = interceptors.toList()
    }

    fun intercept(view: View, attrs: AttributeSet): View {
        interceptors.forEach { it.intercept(view, attrs) }
        return view
    }
}

interface ViewInterceptor {
    fun intercept(view: View, attrs: AttributeSet)
}
