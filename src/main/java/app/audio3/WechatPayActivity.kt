/*
 * Titled screen whose only behaviour is a click handler on tvOpen, built as MenuActionListener(14,
 * this); initData and the companion's requestCode do nothing in this file.
 */
package app.audio3

import android.os.Bundle
import app.base.BindingActivity
import app.picker.MenuActionListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityWechatPayBinding

@Route(path = "/app/wechatPay")
class WechatPayActivity : BindingActivity<ActivityWechatPayBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.wechat_pay_title)
        setTitleText(title)
    }

    override fun initViews() {
        binding.tvOpen.setOnClickListener(MenuActionListener(14, this))
    }

    override fun initData() {
    }

    companion object {
        const val requestCode = 0
    }
}
