package unnamed

/**
 * @Description 协程任务
 */
class SuspendTask<T> : Executable, SuspendFunction
