// Stand-in for the consent-dialog library com.comm.regular (not served): shows the protocol dialog described by a
// DialogBean and reports the answer and the taps on the two document names to a DialogCallback.
package com.comm.regular

import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.comm.regular.bean.DialogBean
import com.comm.regular.listener.DialogCallback

object DialogHelper {
    @JvmStatic
    fun showProtocolDialog(activity: FragmentActivity, bean: DialogBean, callback: DialogCallback): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.regular_protocol_dialog)
        dialog.setCancelable(false)
        dialog.window?.apply {
            if (bean.bigBackground != 0) setBackgroundDrawableResource(bean.bigBackground)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        if (bean.smallBackground != 0) dialog.findViewById<View>(R.id.regular_card)!!.setBackgroundResource(bean.smallBackground)
        dialog.findViewById<View>(R.id.regular_shadow)!!.apply {
            if (bean.protocalShadowColor != 0) setBackgroundResource(bean.protocalShadowColor) else visibility = View.GONE
        }
        text(dialog, R.id.regular_title, bean.title, bean.titleColor)
        text(dialog, R.id.regular_content, linked(bean.content, callback), bean.contentColor).apply {
            movementMethod = LinkMovementMethod.getInstance()
            val link = RegularConfig.getInstance().regularBean?.themeColor ?: 0
            if (link != 0) setLinkTextColor(ContextCompat.getColor(activity, link))
        }
        text(dialog, R.id.regular_ok, bean.ok, bean.okColor).apply {
            if (bean.okBgColor != 0) setBackgroundResource(bean.okBgColor)
            setOnClickListener { dialog.dismiss(); callback.onAgree() }
        }
        text(dialog, R.id.regular_cancel, bean.cancel, bean.cancelColor).setOnClickListener {
            dialog.dismiss()
            callback.onDisagree()
        }
        dialog.show()
        return dialog
    }

    private fun text(dialog: Dialog, id: Int, text: CharSequence?, color: Int): TextView =
        dialog.findViewById<TextView>(id)!!.apply {
            this.text = text
            if (color != 0) ContextCompat.getColorStateList(context, color)?.let { setTextColor(it) }
        }

    private fun linked(content: String?, callback: DialogCallback): CharSequence {
        val text = SpannableString(content.orEmpty())
        link(text, "《用户协议》") { callback.onUserAgreementClick() }
        link(text, "《隐私政策》") { callback.onPrivacyClick() }
        return text
    }

    private fun link(text: SpannableString, name: String, onClick: () -> Unit) {
        var start = text.indexOf(name)
        while (start >= 0) {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(name, start + name.length)
        }
    }
}
