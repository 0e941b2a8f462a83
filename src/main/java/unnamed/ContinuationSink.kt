package unnamed

class ContinuationSink: SuspendCollector<Any>
