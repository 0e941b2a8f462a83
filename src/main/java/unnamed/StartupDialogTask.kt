package unnamed

import androidx.fragment.app.FragmentActivity
import com.comm.regular.listener.DialogCallback
import com.tool.superfire.MyApplication

/**
 * First start-up dialog: asks for consent until the user agreed. Agreeing records it, starts the
 * deferred SDKs and hands on; disagreeing closes the app.
 */
class StartupDialogTask : TaskInterface {
    override fun execute() {
        val activity = ActivityStack.currentActivity<FragmentActivity>()
        if (RegularDialogManager.isAgreed() || activity == null) {
            submit(this)
            return
        }
        RegularDialogManager.showProtocolDialog(activity, object : DialogCallback {
            override fun onAgree() {
                RegularDialogManager.notifyRegularListener()
                (activity.application as MyApplication).initDeferredSdks()
                submit(this@StartupDialogTask)
            }

            override fun onDisagree() = ActivityStack.finishActivities(emptyList())

            override fun onUserAgreementClick() = RegularDialogManager.showUserAgreement(activity)

            override fun onPrivacyClick() = RegularDialogManager.showPrivacyPolicy(activity)
        })
    }

    override fun cancel() {}
}
