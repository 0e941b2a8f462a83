package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Marker interface for internal coroutine APIs.
 */
@InternalCoroutinesApi
interface InternalCoroutineMarker
