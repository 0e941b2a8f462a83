package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.WeakHashMap

object ScopeProvider {
    private val scopes = WeakHashMap<Any, CoroutineScope>()

    /** A lifecycle owner's own scope; any other owner gets one main-thread scope of its own. */
    @Synchronized
    fun of(owner: Any): CoroutineScope = (owner as? LifecycleOwner)?.lifecycleScope
        ?: scopes.getOrPut(owner) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
}

object LockFactory {
    fun create(): SuspendLock = SuspendLock()
}

/** A coroutine mutex: one block at a time, waiting callers suspend. */
class SuspendLock {
    private val mutex = Mutex()

    suspend fun <T> withLock(action: suspend () -> T): T = mutex.withLock { action() }
}
