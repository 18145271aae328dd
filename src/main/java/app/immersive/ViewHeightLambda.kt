/*
 * Callback that sets a view's height to heightData's current value, or 0 when that value is null,
 * then reassigns layoutParams so the view lays out again.
 */
package app.immersive

import android.view.View
import androidx.lifecycle.MutableLiveData

class ViewHeightLambda(private val view: View, private val heightData: MutableLiveData<Int?>) :
    Function1<Int?, Unit> {
    override fun invoke(newHeight: Int?) {
        val layoutParams = this.view.layoutParams
        layoutParams.height = this.heightData.value ?: 0
        this.view.layoutParams = layoutParams
    }
}
