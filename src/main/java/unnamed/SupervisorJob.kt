package unnamed

/**
 * The parent defaults to null, giving a job with no parent.
 */
fun SupervisorJob(parent: TaskJob? = null): ChildJob = SupervisorChildJob(parent)
