/*
 * Base fragment that builds its view binding by reflection and drives setup. onCreateView reads
 * the subclass's first type argument and calls that class's static inflate(LayoutInflater,
 * ViewGroup, Boolean) with attachToParent false. The binding is kept until onDestroyView clears
 * it, and onViewCreated then calls loadData before initViews.
 */
package viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

// Inflates the binding class given as the first type argument through its static inflate method.
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    /**
     * Null outside the view's lifetime; reading binding then throws.
     */
    var bindingOrNull: VB? = null

    /** The view's binding; set from onCreateView until onDestroyView. */
    val binding: VB
        get() = bindingOrNull!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // genericSuperclass must be parameterized, so the concrete fragment must extend this class
        // directly with its binding type; a deeper subclass fails this cast.
        val type = javaClass.genericSuperclass!!.let { it as ParameterizedType }
        val vbClass = (type.actualTypeArguments[0]) as Class<VB>
        val inflateMethod = vbClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The fragment's own layoutInflater is passed, not the inflater argument.
        val appInflater = layoutInflater
        bindingOrNull = inflateMethod.invoke(null, appInflater, container, false) as VB
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    abstract fun initViews()
    abstract fun loadData()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadData runs before initViews, so views are not yet set up when loading starts.
        loadData()
        initViews()
    }
}
