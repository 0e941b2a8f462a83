package unnamed

class ContinuationHandle: SuspendCollector<Any>
