/*
 * Wraps one shared Gson instance for converting objects to and from JSON.
 */
package unnamed

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    /** Null for null or empty [json]; malformed json throws. */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    /** Never fails: malformed or missing [json] gives an empty instance of [clazz]. */
    fun <T> fromJsonSafe(json: String?, clazz: Class<T>): T =
        try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            Logger.error("JsonUtils", "fromJsonSafe ${clazz.simpleName}", e)
            // Falling through to parsing "{}" leaves every field of clazz at its default; null or
            // empty json reaches it the same way.
            null
        } ?: gson.fromJson("{}", clazz)
}
