// Stand-in for com.bytedance.sdk.dp.IDPWidget of the Pangle PanGrowth short-drama SDK (not served):
// a player the app puts on screen through its fragment.
package com.bytedance.sdk.dp

import androidx.fragment.app.Fragment

interface IDPWidget {
    fun getFragment(): Fragment
    fun setCurrentDramaIndex(index: Int)
    fun destroy()
}
