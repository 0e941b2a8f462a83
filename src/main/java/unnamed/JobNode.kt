/*
 * Job node that is always active and has no node list. Disposing it removes it from job, which
 * must be set before dispose or toString.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

internal abstract class JobNode : NodeBase(), DisposableHandle, IncompleteState {
    lateinit var job: ParentJob

    override fun dispose() = job.removeNode(this)

    override val isActive: Boolean get() = true
    override val listOrNull: NodeList? get() = null

    override fun toString(): String =
        "${DebugUtils.simpleName(this)}@${DebugUtils.hashHex(this)}[job@${DebugUtils.hashHex(job)}]"
}
