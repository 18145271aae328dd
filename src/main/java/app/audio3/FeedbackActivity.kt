/*
 * Feedback screen: initData fills an email line, initViews routes three text views to the
 * activity's own onClick, and onClick picks an action by view id. Two of the ids pass a fixed
 * address to EmailUtils.sendEmail and confirm with the same toast. The third fires a deep-link
 * intent and ignores any failure to start it.
 */
package app.audio3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.audio.util.EmailUtils
import app.audio.util.ToastHelper
import app.base.BindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityFeedbackBinding

@Route(path = "/app/feedback")
class FeedbackActivity : BindingActivity<ActivityFeedbackBinding>(),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.menu_feedback)
        setTitleText(title)
    }

    override fun initViews() {
        binding.tvCopyQq.setOnClickListener(this)
        binding.tvCopyEmail.setOnClickListener(this)
        binding.tvJumpToGroup.setOnClickListener(this)
    }

    override fun initData() {
        // 设置要显示的文本和邮箱地址
        val tvEmail = binding.tvTextEmail
        val text2 = getString(R.string.feedback_3)
        val text3 = "support@mailbox.example"
        // No separator is inserted, so any spacing between the resource text and the address has
        // to be in the resource itself.
        tvEmail.text = String.format("%s%s", text2, text3)
    }

    override fun onClick(view: View?) {
        // A null view matches no branch and does nothing.
        when (view?.id) {
            R.id.tvCopyQq -> {
                EmailUtils.sendEmail(this, "123456789")
                val msg = getString(R.string.feedback_7)
                ToastHelper.show(msg)
            }
            R.id.tvCopyEmail -> {
            EmailUtils.sendEmail(this, "support@feedback.example")
            val msg = getString(R.string.feedback_7)
            ToastHelper.show(msg)
        }
            R.id.tvJumpToGroup -> {
                val intent = Intent()
                intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // startActivity throws when no installed app handles the URI; the empty catch
                // keeps that from crashing the screen.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    // 未安装手Q或安装的版本不支持
                }
            }
        }
    }
}
