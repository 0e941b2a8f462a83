// Stand-in for Umeng U-Share's com.umeng.socialize.UMShareAPI (com.umeng.umsdk:share-core, not served).
// No share platform is wired here, so an activity result has no pending share or login to complete.
package com.umeng.socialize

import android.content.Context
import android.content.Intent

class UMShareAPI private constructor(val context: Context) {
    companion object {
        /**
         * Builds a new instance per call, unlike U-Share's shared singleton.
         */
        @JvmStatic
        fun get(context: Context): UMShareAPI = UMShareAPI(context.applicationContext)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
