/*
 * Asks AdManager to preload two fixed slot positions, one after the other.
 */
package unnamed

/** Preloads the slots shown full-screen (reward video, quit ad) once the ad sdk is up. */
object AdPreloader {
    fun load() {
        AdManager.preload("duanju_reward_video")
        AdManager.preload("duanju_apply_back")
    }
}
