/*
 * Keeps the backend config as JSON under KEY in PreferenceStore. refresh fetches the config
 * through a Retrofit Api built by ServiceCreator and stores it. currentConfig parses the stored
 * copy back, so both methods return the stored value.
 */
package unnamed

import com.cyratia.common.network.ResponseResult
import retrofit2.http.GET

/** The app config served by the backend (`GET app/config`), kept in PreferenceStore. */
object AppConfig {
    const val KEY = "app_config"

    data class Config(
        val myCoins: String? = null,
        val fuelStation: String? = null,
        val inviteFriend: String? = null,
        val notice: String? = null,
        val redPack: Boolean = false,
        val videoTask: Boolean = false,
        val freeIndex: Int = 0,
        val lockIndex: Int = 0,
    )

    interface Api {
        @GET("app/config")
        suspend fun config(): ResponseResult<Config>
    }

    /** The last stored config, or the defaults when none was loaded yet. */
    fun currentConfig(): Config =
        JsonUtils.fromJsonSafe(PreferenceStore.getString(KEY, ""), Config::class.java) ?: Config()

    /** Loads the config from the backend and stores it; on failure the stored one stays. */
    suspend fun refresh(): Config {
        try {
            val result = ServiceCreator.create(Api::class.java).config()
            val data = result.data
            // A success with no data counts as a failure and leaves the stored config in place.
            if (result.isSuccess && data != null) PreferenceStore.putString(KEY, JsonUtils.toJson(data))
            else Logger.warn("AppConfig", "refresh failed: ${result.code} ${result.msg}")
        } catch (e: Exception) {
            Logger.error("AppConfig", "refresh failed", e)
        }
        // Read back from storage on every path, so a failed refresh returns the previous config,
        // or the defaults.
        return currentConfig()
    }
}
