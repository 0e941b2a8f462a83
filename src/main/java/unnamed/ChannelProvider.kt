/*
 * Reads the CHANNEL meta-data from the app's own manifest entry and falls back to DEFAULT.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The distribution channel, from the manifest's `CHANNEL` meta-data. */
object ChannelProvider {
    const val DEFAULT = "official"

    fun channelOf(context: Context): String = try {
        // toString also turns a numeric meta-data value into text; a missing, null or blank value
        // gives DEFAULT.
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString()?.takeIf { it.isNotBlank() } ?: DEFAULT
    } catch (e: PackageManager.NameNotFoundException) {
        DEFAULT
    }
}
