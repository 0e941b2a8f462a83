/*
 * Constant keys for unread and parent id values, as fields and getters.
 */
package unnamed

object MessageKeys {
    @JvmField
    val unReadKey = "key_un_read"
    @JvmField
    val parentIdKey = "key_parent_id"

    fun getUnReadKey(): String = unReadKey

    fun getParentIdKey(): String = parentIdKey
}
