/*
 * Home screen with two pages in a ViewPager2 tied to a TabLayout, plus a press-back-twice-to-exit
 * guard. Fragments, titles and icons are kept in parallel lists, so in all three lists index 0 is
 * the main page and index 1 is the mine page.
 */
package app.audio3

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.audio.list.PageAdapter
import app.audio.util.ToastHelper
import app.base.BindingActivity
import app.home.MainFragment
import app.home.MineFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityHomeBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/app/home")
class HomeActivity : BindingActivity<ActivityHomeBinding>() {
    /**
     * Lazy, so getString runs at the first tab setup, after the activity has a context, and not
     * while the object is being constructed.
     */
    private val titles: List<String> by lazy {
        listOf(getString(R.string.main), getString(R.string.mine))
    }
    private val tabIcons: List<Int> by lazy {
        listOf(
            R.drawable.ic_svg_main_tab_selector,
            R.drawable.ic_svg_mine_tab_selector
        )
    }

    override fun initViews() {
        val adapter = PageAdapter(supportFragmentManager, lifecycle)
        adapter.fragments.add(MainFragment())
        adapter.fragments.add(MineFragment())
        binding.viewPager.adapter = adapter

        // attach has to come after the adapter is set, because the mediator reads the pager's
        // adapter to build one tab per page.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position]
            tab.setIcon(tabIcons[position])
        }.attach()
    }

    override fun initData() {
    }

    var lastBackPressTime: Long = -1

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val currentTime = System.currentTimeMillis()
            // 判断两次按下返回键的时间间隔
            if (lastBackPressTime == -1L || (currentTime - lastBackPressTime) >= 2000) {
                ToastHelper.show(getString(R.string.finish_back_again))
                // 第一次按下返回键或者时间间隔超过2秒
                lastBackPressTime = currentTime
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BackHandler.register(this, backPressCallback)
    }

    companion object {
        const val defaultTab = 0
    }
}
