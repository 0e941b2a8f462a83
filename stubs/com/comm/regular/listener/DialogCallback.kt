// Stand-in for the consent-dialog library com.comm.regular (not served): the protocol dialog's answers.
package com.comm.regular.listener

interface DialogCallback {
    fun onAgree()

    fun onDisagree()

    /** A tap on 《用户协议》 in the text; the dialog stays open. */
    fun onUserAgreementClick()

    /** A tap on 《隐私政策》 in the text; the dialog stays open. */
    fun onPrivacyClick()
}
