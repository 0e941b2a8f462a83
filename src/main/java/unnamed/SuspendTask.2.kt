package unnamed

class SuspendTask<T>: Executable
