/*
 * Shows a titled about page whose version label is filled once in initData from a string resource
 * and DeviceUtils.getVersionName().
 */
package app.audio3

import android.os.Bundle
import app.audio.util.DeviceUtils
import app.base.BindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAboutUsBinding

@Route(path = "/app/aboutUs")
class AboutUsActivity : BindingActivity<ActivityAboutUsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.menu_about_us)
        setTitleText(title)
    }

    override fun initViews() {


    }

    override fun initData() {
        val tvVer = binding.tvVersion

        // Joins the label and the version name with one space, e.g. a label "Version" and name
        // "1.2.0" give "Version 1.2.0".
        tvVer.text = String.format(
            "%s %s",
            getString(R.string.version),
            DeviceUtils.getVersionName()
        )
    }

}
