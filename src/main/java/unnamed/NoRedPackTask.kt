package unnamed

/** In place of the video task: offers the new-user red pack when the config has one. */
class NoRedPackTask : DialogTask() {
    override fun execute() {
        val message = if (AppConfig.currentConfig().redPack) "新人红包已到账，看剧还能赚更多金币" else null
        showDialog(ActivityStack.getTopActivity(), "新人红包", message)
    }
}
