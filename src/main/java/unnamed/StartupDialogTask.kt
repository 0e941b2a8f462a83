/*
 * Runs as the first dialog step of the start-up queue. It submits itself at once when consent
 * exists or no FragmentActivity is current. Otherwise it shows the protocol dialog and submits
 * only after agreement and the config reload.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.comm.regular.listener.DialogCallback
import com.tool.superfire.MyApplication
import kotlinx.coroutines.launch

/**
 * First start-up dialog: asks for consent until the user agreed. Agreeing records it, runs the
 * start-up that waited for it and hands on once the app config is reloaded; disagreeing closes
 * the app.
 */
class StartupDialogTask : TaskInterface {
    override fun execute() {
        val activity = ActivityStack.currentActivity<FragmentActivity>()
        // Without a FragmentActivity there is nowhere to show the dialog, so the queue moves on.
        if (RegularDialogManager.isAgreed() || activity == null) {
            submit(this)
            return
        }
        RegularDialogManager.showProtocolDialog(activity, object : DialogCallback {
            override fun onAgree() {
                RegularDialogManager.notifyRegularListener()
                val app = activity.application as MyApplication
                // The very first launch skipped initCoreSdk's gated block; a later launch ran it
                // without the deferred SDKs.
                if (app.coreSdkStarted) app.initDeferredSdks() else app.initCoreSdk()
                // The next dialogs read the app config: hand on once its reload (started just now)
                // has ended.
                activity.lifecycleScope.launch {
                    // A null job skips the wait; if the activity is destroyed first, this
                    // coroutine is cancelled and the queue is not advanced.
                    StartupInitializer.configRefresh?.join()
                    submit(this@StartupDialogTask)
                }
            }

            override fun onDisagree() = ActivityStack.finishActivities(emptyList())

            override fun onUserAgreementClick() = RegularDialogManager.showUserAgreement(activity)

            override fun onPrivacyClick() = RegularDialogManager.showPrivacyPolicy(activity)
        })
    }

    override fun cancel() {}
}
