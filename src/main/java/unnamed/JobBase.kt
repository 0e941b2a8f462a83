/*
 * Gives the app's jobs a kotlinx.coroutines supervisor job to delegate to, plus a list of hung
 * nodes and a state field linking each job to a JobBase parent. A subclass calls initParent with
 * the same parent it passed to the constructor. That adds a link node to the parent's list and
 * calls the link's dispose once this job completes. ParentJob and ChildJob describe the jobs from
 * either side.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.CopyOnWriteArrayList

/** A node that can hang in a job's or a channel's list. */
abstract class NodeBase

/** The nodes hung on a job. */
class NodeList : CopyOnWriteArrayList<NodeBase>()

/** What a job's node reports while the job runs. */
interface IncompleteState {
    val isActive: Boolean
    val listOrNull: NodeList?
}

/** A job other jobs can hang on. */
interface ParentJob {
    /** This job's link to its own parent (a [JobNode]), or null. */
    val state: Any?
    fun isSupervisor(): Boolean
    fun removeNode(node: NodeBase)
}

interface ChildJob : Job {
    /** Whether this job takes its children's failures itself. */
    fun handlesException(): Boolean
    fun isSupervisor(): Boolean
}

/**
 * The app's own job: a kotlinx.coroutines supervisor job does the work (a child's failure does not
 * cancel it); [state] links it to its parent. Only active jobs are made.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class JobBase private constructor(private val impl: CompletableJob) : CompletableJob by impl, ParentJob {
    constructor(active: Boolean, parent: Job? = null) : this(SupervisorJob(parent)) {
        // Throws IllegalArgumentException for false, so every JobBase starts active.
        require(active) { "a JobBase is active from the start" }
    }

    final override var state: Any? = null
        private set
    private val nodes = NodeList()

    /** Links this job to [parent] in [state]; the parent (given to the constructor) already waits for it and cancels it. */
    protected fun initParent(parent: Job?) {
        // Parents that are not a JobBase get no link and leave state null.
        if (parent is JobBase) {
            val node = ParentLink().also { it.job = parent }
            parent.nodes.add(node)
            state = node
            // Fires on normal completion and on cancellation alike.
            impl.invokeOnCompletion { node.dispose() }
        }
    }

    override fun removeNode(node: NodeBase) {
        nodes.remove(node)
    }

    private class ParentLink : JobNode()
}

object DebugUtils {
    fun simpleName(any: Any): String = any.javaClass.simpleName
    /**
     * Identity hash in hex, independent of any overridden hashCode: 255 gives "ff".
     */
    fun hashHex(any: Any): String = Integer.toHexString(System.identityHashCode(any))
}
