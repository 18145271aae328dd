/*
 * Settings screen that titles itself and, on first creation only, adds a MineFragment to
 * llContent.
 */
package app.audio3

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.commit
import app.base.BindingActivity
import app.home.MineFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityMineBinding

@Route(path = "/app/mine")
class MineActivity : BindingActivity<ActivityMineBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.setting)
        setTitleText(title)
        // Skipped on recreation, when the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            val dashboardFragment = MineFragment()
            // Rereads the title resource each time the fragment invokes this callback, so the
            // title shows the string as it currently resolves.
            dashboardFragment.languageListener = {
                val title = getString(R.string.setting)
                setTitleText(title)
            }

            supportFragmentManager.commit {
                add(R.id.llContent, dashboardFragment)
            }
        }
    }

    @SuppressLint("CommitTransaction")
    override fun initViews() {

    }

    override fun initData() {
    }
}
