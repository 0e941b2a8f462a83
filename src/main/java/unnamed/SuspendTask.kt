package unnamed

import kotlin.coroutines.jvm.internal.SuspendFunction

/**
 * @Description 协程任务
 */
class SuspendTask<T> : Executable, SuspendFunction
