package com.tool.superfire

import android.content.Context
import android.content.Intent

import com.cyratia.common.all.AppManager
import com.tool.superfire.home.MainActivity

import unnamed.AgreementChecker

/**
 * Provides the app-level hooks that shared modules call: the agreement check, the debug flag and
 * the main-screen intent.
 */
class AppManagerImpl : AppManager {

    override suspend fun checkAgreement():Boolean{
        return AgreementChecker().check()
    }

    override fun isDebug(): Boolean {
        return false
    }

    /**
     * The main screen opens on the given tab; pushData is carried when it is non-null.
     */
    override fun getMainIntent(context: Context, position: Int,  pushData: String?): Intent {
        return MainActivity.createIntent(context, position, pushData)
    }
}
