/*
 * Receives upgrade events: check result, progress, success file path, finish, cancel, info to
 * show, and errors with string or integer codes.
 */
package unnamed

import com.cyratia.upgrade.bean.ShowInfoEntity

interface UpgradeCallback {
    fun onStart()
    fun onProgress(progress: Long, totalSize: Long)
    fun onSuccess(filePath: String?)
    fun onFinish()
    fun onUpdateCheck(isUpdate: Boolean)
    fun onError(errorCode: String?, message: String?)
    fun onCancel()
    fun onShowInfo(showInfoEntity: ShowInfoEntity?)
    fun onErrorWithCode(errorCode: Int, message: String?)
}
