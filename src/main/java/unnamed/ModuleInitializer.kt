/*
 * Sets up the shared modules in two steps, split by user consent: app hooks first, then the
 * account module.
 */
package unnamed

import android.app.Application
import com.app.user.account.business.UserAccountManager
import com.cyratia.common.all.AppManager
import com.tool.superfire.AppManagerImpl

/** Registers the app's implementations of the shared modules' interfaces. */
object ModuleInitializer {
    /** The app hooks (AppManager); nothing here collects data, so it may run before consent. */
    fun initSecondary(app: Application) {
        AppManager.instance = AppManagerImpl()
    }

    /** After consent (and after [initSecondary]): the account module, which loads the cached user as it is built. */
    fun initPrimary(app: Application) {
        // Reading instance is enough to build the manager; the value is not kept.
        UserAccountManager.instance
    }
}
