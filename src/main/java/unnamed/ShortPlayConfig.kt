/*
 * Reads episode locking from the current config, with defaults for unset values.
 */
package unnamed

/** Episode locking from the app config, with defaults while none is loaded. */
object ShortPlayConfig {
    /**
     * Used when the config value is 0 or negative: a freeIndex of 0 gives 6.
     */
    private const val DEFAULT_FREE_INDEX = 6
    private const val DEFAULT_LOCK_INDEX = 1

    /** The first episode that needs unlocking; the ones before it are free. */
    fun freeIndex(): Int = AppConfig.currentConfig().freeIndex.takeIf { it > 0 } ?: DEFAULT_FREE_INDEX

    /** How many episodes one unlock opens. */
    fun lockIndex(): Int = AppConfig.currentConfig().lockIndex.takeIf { it > 0 } ?: DEFAULT_LOCK_INDEX
}
