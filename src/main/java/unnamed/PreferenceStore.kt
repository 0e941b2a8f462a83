/*
 * Wraps one private SharedPreferences file; initialize must run before any get or put, or the
 * lateinit field throws.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Key-value store over one SharedPreferences file, opened by [initialize] at app start. */
object PreferenceStore {
    private lateinit var prefs: SharedPreferences

    fun initialize(context: Context, name: String) {
        prefs = context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    /**
     * A null value removes the key, so getString then returns def; apply writes in the background.
     */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
