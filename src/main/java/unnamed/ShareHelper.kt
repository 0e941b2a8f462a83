/*
 * Writes a bitmap to a fixed cache file and opens the system chooser for it; each share overwrites
 * the last file.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

object ShareHelper {
    /** Offers [bitmap] as a PNG to the system share sheet, through the app's FileProvider. */
    fun shareImage(activity: Activity, bitmap: Bitmap?) {
        if (bitmap == null) return
        val file = File(activity.cacheDir, "share/share.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match the manifest's FileProvider, whose paths must cover the cache's
        // share folder, or this throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, "分享"))
    }
}
