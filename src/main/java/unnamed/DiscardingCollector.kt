/*
 * Singleton flow collector whose emit drops every value it receives.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object DiscardingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
