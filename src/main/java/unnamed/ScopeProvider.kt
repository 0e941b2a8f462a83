/*
 * Hands out a coroutine scope per owner, reusing the same one on repeat calls.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.WeakHashMap

object ScopeProvider {
    /**
     * Weak keys let a collected owner drop its entry; equal owners share one scope.
     */
    private val scopes = WeakHashMap<Any, CoroutineScope>()

    /** A lifecycle owner's own scope; any other owner gets one main-thread scope of its own. */
    @Synchronized
    fun of(owner: Any): CoroutineScope = (owner as? LifecycleOwner)?.lifecycleScope
        ?: scopes.getOrPut(owner) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
}
