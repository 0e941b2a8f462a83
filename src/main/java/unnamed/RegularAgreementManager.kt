/*
 * Stores consent as a boolean flag, false until agree runs, and reads the video-task switch from
 * the config on each call.
 */
package unnamed

/** The user's consent to the protocol and privacy terms, kept in PreferenceStore. */
object RegularAgreementManager {
    private const val KEY = "regular_agreed"

    fun agree() = PreferenceStore.putBoolean(KEY, true)

    fun isAgreed(): Boolean = PreferenceStore.getBoolean(KEY, false)

    /** Whether the app config turns the video task on. */
    fun isVideoTaskEnabled(): Boolean = AppConfig.currentConfig().videoTask
}
