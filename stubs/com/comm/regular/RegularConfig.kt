// Stand-in for the consent-dialog library com.comm.regular (not served): keeps the application and the app's
// RegularBean for the dialogs.
package com.comm.regular

import android.app.Application
import com.comm.regular.bean.RegularBean

class RegularConfig private constructor() {
    var application: Application? = null
        private set
    var regularBean: RegularBean? = null
        private set

    fun setApplication(application: Application?) = apply { this.application = application }

    fun setRegularBean(bean: RegularBean?) = apply { regularBean = bean }

    companion object {
        private val instance = RegularConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
