/*
 * Job that marks itself as a supervisor when any ancestor in its parent chain is one, and always
 * reports that it handles exceptions.
 */
package unnamed

import kotlinx.coroutines.Job

open class SupervisorChildJob(parent: Job?) : JobBase(true, parent), ChildJob {
    @JvmField
    val supervisorFlag: Boolean

    init {
        initParent(parent)
        // The flag is computed once, after initParent, because the walk starts from state, and it
        // is never updated later.
        supervisorFlag = hasSupervisorParent()
    }

    // Walks up the parent chain looking for an ancestor that is a supervisor.
    fun hasSupervisorParent(): Boolean {
        var parent = (state as? JobNode)?.job?: return false
        while (true){
            if (parent.isSupervisor()){
                return true
            }
            parent = (parent.state as? JobNode)?.job?: return false
        }
    }

    override fun handlesException(): Boolean = true

    override fun isSupervisor(): Boolean = supervisorFlag
}
