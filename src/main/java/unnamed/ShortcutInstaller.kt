/*
 * Publishes one dynamic launcher shortcut, labelled with the app's name and firing the app's
 * launch intent.
 */
package unnamed

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

/** Adds a launcher shortcut that opens the app's main screen. */
class ShortcutInstaller {
    fun install() {
        val context = AppContextHolder.context
        // No launch intent means no shortcut is added.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        val label = context.applicationInfo.loadLabel(context.packageManager)
        val shortcut = ShortcutInfoCompat.Builder(context, "main")
            .setShortLabel(label)
            .setIntent(intent)
            .build()
        // The fixed id "main" makes a repeat install update the shortcut rather than add another.
        ShortcutManagerCompat.addDynamicShortcuts(context, listOf(shortcut))
    }
}
