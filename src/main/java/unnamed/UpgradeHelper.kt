/*
 * Checks for a newer app version and walks the user through installing it. checkUpgrade fetches
 * the latest version info from app/version and compares its versionCode with the installed one. It
 * then drives a Steps object, which shows the helper's own toasts and dialogs and forwards each
 * step to the optional callback. Steps also owns the download flow: a confirm dialog, a progress
 * dialog that cannot be cancelled, then success or error, and finally finish.
 */
package unnamed

import android.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cyratia.common.network.ResponseResult
import com.cyratia.upgrade.bean.ShowInfoEntity
import com.selnolix.componentbase.download.DownloadManager
import com.xiangji.dramaduo.R
import kotlinx.coroutines.launch
import retrofit2.http.GET

interface UpgradeApi {
    @GET("app/version")
    suspend fun latestVersion(): ResponseResult<ShowInfoEntity>
}

/**
 * Asks the backend for the latest version; a newer one is offered in a dialog with its notes and downloaded
 * through [DownloadManager] with progress, otherwise the newest-version toast shows.
 */
class UpgradeHelper {
    /** Told of each step after the helper's own dialogs and toasts. */
    var callback: UpgradeCallback? = null

    /**
     * The work runs in the activity's lifecycleScope, so it is cancelled when the activity is
     * destroyed.
     */
    fun checkUpgrade(activity: FragmentActivity) {
        // A new Steps is made for each check, so each check has its own progress dialog state.
        val steps = Steps(activity)
        activity.lifecycleScope.launch {
            val res = try {
                ServiceCreator.create(UpgradeApi::class.java).latestVersion()
            } catch (e: Exception) {
                // A thrown exception is reported with the code "network" and the exception's
                // message, and nothing more is done.
                steps.onError("network", e.message)
                return@launch
            }
            val info = res.data
            // A reply that is not successful, or one with no data, goes to onErrorWithCode with
            // the server's code and message.
            if (!res.isSuccess || info == null) {
                steps.onErrorWithCode(res.code, res.message)
                return@launch
            }
            // The installed version is read as a long version code. For example, a server
            // versionCode of 12 against an installed 11 gives newer = true; 11 against 11 gives
            // false.
            val current = PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0))
            val newer = info.versionCode > current
            // onUpdateCheck always runs first, and shows the newest-version toast when there is no
            // update. The dialog follows only when an update exists.
            steps.onUpdateCheck(newer)
            if (newer) steps.onShowInfo(info)
        }
    }

    /**
     * Steps is an inner class so that it can reach the outer callback. Every override does its own
     * UI work first and then tells the callback.
     */
    private inner class Steps(val activity: FragmentActivity) : UpgradeCallback {
        /**
         * This is created in onStart and cleared in onFinish. It is null before the download
         * starts and after it ends.
         */
        private var progressDialog: AlertDialog? = null

        fun download(info: ShowInfoEntity) {
            DownloadSetup.init(activity)
            val manager = DownloadManager(activity, info.fileUrl, null)
            // When the same download is already pending or running, the user sees a toast and no
            // second listener is attached.
            if (manager.isSameTaskPendingOrRunning) {
                Toaster.show(activity.getString(R.string.upgrade_already_running))
                return
            }
            manager.downloadFile(object : DownloadManager.DownLoadListener {
                override fun taskStart() = onStart()
                override fun progress(currentOffset: Long, totalLength: Long) = onProgress(currentOffset, totalLength)
                override fun taskEnd() {
                    // checkDownLoad decides whether taskEnd counts as success (reporting the file
                    // path) or as an error. Either way, onFinish follows, so the progress dialog
                    // is always dismissed.
                    if (manager.checkDownLoad()) onSuccess(manager.filePath)
                    else onError("download", activity.getString(R.string.upgrade_download_failed))
                    onFinish()
                }
            })
        }

        override fun onStart() {
            // The dialog cannot be cancelled, so the user cannot dismiss it while the download
            // runs. It starts at 0 percent.
            progressDialog = AlertDialog.Builder(activity).setCancelable(false)
                .setMessage(activity.getString(R.string.upgrade_downloading, 0)).show()
            callback?.onStart()
        }

        override fun onProgress(progress: Long, totalSize: Long) {
            // For example, 512 of 2048 bytes gives 25. An unknown or zero total shows 0 instead of
            // dividing by zero.
            val percent = if (totalSize > 0) (progress * 100 / totalSize).toInt() else 0
            progressDialog?.setMessage(activity.getString(R.string.upgrade_downloading, percent))
            callback?.onProgress(progress, totalSize)
        }

        override fun onSuccess(filePath: String?) {
            Toaster.show(activity.getString(R.string.upgrade_download_done, filePath))
            callback?.onSuccess(filePath)
        }

        override fun onFinish() {
            progressDialog?.dismiss()
            progressDialog = null
            callback?.onFinish()
        }

        override fun onUpdateCheck(isUpdate: Boolean) {
            if (!isUpdate) Toaster.show(activity.getString(R.string.upgrade_newest))
            callback?.onUpdateCheck(isUpdate)
        }

        override fun onError(errorCode: String?, message: String?) {
            // The message is shown as-is. Toaster ignores a null or empty message, so only the
            // callback hears about those.
            Toaster.show(message)
            callback?.onError(errorCode, message)
        }

        override fun onCancel() {
            callback?.onCancel()
        }

        override fun onShowInfo(showInfoEntity: ShowInfoEntity?) {
            // A null entity shows no dialog and does not tell the callback.
            val info = showInfoEntity ?: return
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.upgrade_new_version, info.versionName))
                .setMessage(info.notes)
                .setPositiveButton(R.string.upgrade_update_now) { _, _ -> download(info) }
                .setNegativeButton(R.string.upgrade_later) { _, _ -> onCancel() }
                .show()
            // The callback hears about the dialog as soon as it is shown, before the user picks
            // either button.
            callback?.onShowInfo(info)
        }

        override fun onErrorWithCode(errorCode: Int, message: String?) {
            Toaster.show(message)
            callback?.onErrorWithCode(errorCode, message)
        }
    }
}
