/*
 * Builds the backend base URL once, on first read, from a system property or a string resource. It
 * then builds the web page URLs from that base.
 */
package unnamed

import com.xiangji.dramaduo.R

/** The backend address and the web pages under it. */
object UrlConfig {
    /**
     * This is null until baseUrl is first read or set. Tests set it directly to point at a local
     * server.
     */
    private var url: String? = null

    /** System property `app.server` if set, else the `server_base_url` string; always ends with "/". */
    var baseUrl: String
        get() = url ?: run {
            baseUrl = System.getProperty("app.server") ?: AppContextHolder.context.getString(R.string.server_base_url)
            url!!
        }
        set(value) {
            // Any value set from outside is normalised the same way. A value that already ends
            // with "/" is kept unchanged.
            url = if (value.endsWith("/")) value else "$value/"
        }

    /** The caller appends the user id and `&uuid=…`. */
    fun inviteUrl() = "${baseUrl}h5/invite?userId="

    /**
     * The paths have no leading slash, because baseUrl always ends with one.
     */
    fun userProtocolUrl() = "${baseUrl}h5/agreement"

    fun privacyUrl() = "${baseUrl}h5/privacy"
}
