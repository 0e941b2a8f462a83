/*
 * Splits app start-up into early setup that needs no consent and a config reload after it, keeping
 * the reload's job for others to await.
 */
package unnamed

import android.app.Application
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Start-up work of the app itself, before and after consent. */
object StartupInitializer {
    /** Event bus settings, before any screen observes it (its logging is off, as the app's is), and the
     *  download library, whose own context provider is not registered here. */
    fun initEarly(app: Application) {
        LiveEventBus.config().enableLogger(false)
        DownloadSetup.init(app)
    }

    /** The config reload [initLate] started last; the consent task hands on once it has ended. */
    var configRefresh: Job? = null
        private set

    /** After consent: reloads the app config from the backend. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun initLate(app: Application) {
        // GlobalScope ties the reload to no screen; a second call replaces configRefresh while the
        // earlier job keeps running.
        configRefresh = GlobalScope.launch { AppConfig.refresh() }
    }
}
