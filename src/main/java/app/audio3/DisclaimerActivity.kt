/*
 * Shows a disclaimer screen that only sets its title from a string resource in onCreate; both
 * setup hooks are empty, so the class adds no content in code.
 */
package app.audio3

import android.os.Bundle
import app.base.BindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityDisclaimerBinding

@Route(path = "/app/disclaimer")
class DisclaimerActivity : BindingActivity<ActivityDisclaimerBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.menu_disclaimer)
        setTitleText(title)
    }

    override fun initViews() {

    }

    override fun initData() {


    }

}
