/*
 * Passes the current config's notice to showDialog on the top activity.
 */
package unnamed

/** Shows the config's notice text, when there is one. */
class NoticeDialogTask : DialogTask() {
    override fun execute() {
        showDialog(ActivityStack.getTopActivity(), "公告", AppConfig.currentConfig().notice)
    }
}
