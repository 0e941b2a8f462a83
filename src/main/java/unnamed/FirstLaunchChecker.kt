/*
 * Decides whether the start-up SDKs may initialise, from the consent flag and a stored
 * first-launch flag.
 */
package unnamed

import android.content.Context

/**
 * Whether the start-up SDK chain may run: always once the user agreed; before that, on every
 * launch but the very first (the first launch runs nothing until the consent dialog is answered).
 */
object FirstLaunchChecker {
    private const val KEY = "first_launch_done"

    fun shouldInitialize(context: Context, agreed: Boolean): Boolean {
        val firstLaunch = !PreferenceStore.getBoolean(KEY, false)
        // The flag is written on the first call, so any later call counts as not first, even in
        // the same run. Example: a first call with agreed false returns false, and a second call
        // returns true.
        if (firstLaunch) PreferenceStore.putBoolean(KEY, true)
        return agreed || !firstLaunch
    }
}
