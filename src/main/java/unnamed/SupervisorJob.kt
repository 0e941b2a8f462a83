/*
 * Builds a SupervisorChildJob under an optional parent and exposes it as ChildJob.
 */
package unnamed

import kotlinx.coroutines.Job

fun SupervisorJob(parent: Job? = null): ChildJob = SupervisorChildJob(parent)
