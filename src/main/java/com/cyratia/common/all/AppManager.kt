/*
 * The getter throws IllegalStateException until the app assigns instance, and getInstance returns
 * the same value. By default, checkAppState only calls AppConfig.refresh.
 */
package com.cyratia.common.all

import android.content.Context
import android.content.Intent
import unnamed.AppConfig

/** App-level hooks for shared modules; the app sets [instance] at start. */
interface AppManager {
    suspend fun checkAgreement(): Boolean

    fun isDebug(): Boolean

    fun getMainIntent(context: Context, position: Int, pushData: String?): Intent

    /** Reloads the app config (it may differ once the user has logged in). */
    suspend fun checkAppState() {
        AppConfig.refresh()
    }

    companion object {
        private var current: AppManager? = null

        var instance: AppManager
            /**
             * Java sees this getter as instance() instead of getInstance(), which would otherwise
             * clash with the getInstance function below.
             */
            @JvmName("instance") get() = checkNotNull(current) { "AppManager.instance is not set" }
            set(value) {
                current = value
            }

        fun getInstance(): AppManager = instance
    }
}
