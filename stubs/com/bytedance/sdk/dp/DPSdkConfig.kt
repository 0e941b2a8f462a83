// Stand-in for com.bytedance.sdk.dp.DPSdkConfig of the Pangle PanGrowth short-drama SDK (not served).
package com.bytedance.sdk.dp

class DPSdkConfig private constructor(val debug: Boolean) {
    class Builder {
        private var debug = false
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun build() = DPSdkConfig(debug)
    }
}
