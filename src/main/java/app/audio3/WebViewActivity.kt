/*
 * Generic web screen: initViews enables JavaScript and copies each received page title into the
 * activity title, then initData loads the "url" intent extra.
 */
package app.audio3

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.base.BindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.databinding.ActivityWebViewBinding

@Route(path = "/app/webView")
class WebViewActivity : BindingActivity<ActivityWebViewBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        // 启用 JavaScript
        binding.webView.settings.javaScriptEnabled = true

        // 设置WebChromeClient以捕获标题的变化并更新标题
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // Null titles are ignored, so the previous title stays.
                title?.let {
                    setTitleText(it)
                }
            }
        }

        binding.webView.settings.loadWithOverviewMode = true
    }

    override fun initData() {
        val url = intent.getStringExtra("url")
        // When the extra is absent, no page is loaded.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }
}
