/*
 * Exercises this package's coroutine helpers against lifecycle, supervision, context, channel and
 * holder rules. SupervisorJob, launch, async and withContext are not imported from kotlinx here,
 * so unqualified calls resolve to the package's own versions. The lifecycle test drives
 * cancellation by moving a LifecycleRegistry to DESTROYED. Most other tests run on runBlocking or
 * Dispatchers.Unconfined, so the order of events is fixed.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.ref.ReferenceQueue
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the pieces alone, without the app's start-up
class CoroutinePiecesTest {
    private class Owner : LifecycleOwner {
        /**
         * Starts RESUMED; setting DESTROYED later cancels lifecycleScope and every job in it.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun launchAndAsyncRunOnALifecycleScopeAndEndWithIt() {
        val owner = Owner()
        var ran = false
        // The call form of UserWalletCardVh: unnamed's launch on the owner's lifecycleScope.
        val job = owner.lifecycleScope.launch { ran = true; awaitCancellation() }
        val pending = CoroutineUtils.async(owner.lifecycleScope) { awaitCancellation() }
        // ran is read with no looper idling, so the launched body must already have run up to
        // awaitCancellation.
        assertTrue(ran && JobUtils.isActive(job) && pending.isActive)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue(job.isCancelled && pending.isCancelled)
        // JobUtils.isActive treats null as inactive.
        assertFalse(JobUtils.isActive(job) || JobUtils.isActive(null))
    }

    @Test
    fun awaitGivesValueOrFailureLazyWaitsForStartAndWithContextSwitches() = runBlocking {
        // A supervisor parent, so one failing async does not cancel the scope for the calls after
        // it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        assertEquals(42, scope.async { 6 * 7 }.await())
        val failed = scope.async<Int> { throw IllegalStateException("boom") }
        // await rethrows the exception the body threw.
        assertEquals("boom", runCatching { failed.await() }.exceptionOrNull()?.message)
        var lazyRan = false
        val lazy = scope.launch(start = CoroutineStart.LAZY) { lazyRan = true }
        assertFalse(lazy.isActive)
        // start() returns true only for the call that actually starts the job.
        assertTrue(lazy.start())
        lazy.join()
        assertTrue(lazyRan)
        // await starts a lazy async by itself.
        assertEquals(5, scope.async(start = CoroutineStart.LAZY) { 5 }.await())
        val here = Thread.currentThread()
        // The IO block runs on a pool thread, never on runBlocking's own thread.
        assertNotEquals(here, withContext(Dispatchers.IO) { Thread.currentThread() })
        assertEquals("n", withContext(CoroutineName("n")) { coroutineContext[CoroutineName]?.name })
        var childDone = false
        CoroutineUtils.withContext(EmptyCoroutineContext) { launch { yield(); childDone = true } }
        assertTrue(childDone) // withContext waits for its children
    }

    @Test
    fun supervisorJobSurvivesAFailingChildAndFollowsItsParent() {
        val parent = Job()
        val supervisor = SupervisorJob(parent)
        val scope = CoroutineScope(supervisor + Dispatchers.Unconfined + CoroutineExceptionHandler { _, _ -> })
        // Unconfined runs the body inside launch, so the failure has already happened at the next
        // check. The handler takes the exception, the supervisor stays active, and a new async
        // still completes at once.
        val failed = scope.launch { error("child fails") }
        assertTrue(failed.isCancelled && supervisor.isActive)
        assertTrue(scope.async { 1 }.isCompleted)
        parent.cancel()
        // Cancelling the parent reaches the supervisor, even though a failing child did not.
        assertTrue(supervisor.isCancelled)
    }

    @Test
    fun parentListsItsSupervisorAndWaitsForIt() {
        val parent = Job()
        val supervisor = SupervisorJob(parent)
        // Passing parent makes the supervisor its child.
        assertEquals(1, parent.children.count())
        parent.complete()
        // complete() only moves the parent to completing while its child is still active.
        assertFalse(parent.isCompleted)
        supervisor.cancel()
        // A child ending by cancellation lets the parent finish normally rather than cancelled.
        assertTrue(parent.isCompleted && !parent.isCancelled)
    }

    @Test
    fun withContextGivesTheCallerItsOwnThreadLocalBack() = runBlocking {
        val tl = ThreadLocal<String>().apply { set("outer") }
        // The element sets the thread local to inner while the block runs and restores it around
        // every suspend and resume; delay forces such a resume.
        withContext(tl.asContextElement("inner")) { delay(10) }
        assertEquals("outer", tl.get())
    }

    @Test
    fun channelHandsElementsInOrderAndReportsUndeliveredOnes() = runBlocking {
        val undelivered = mutableListOf<Int>()
        // The callback receives each element that was sent but never received.
        val channel = UnlimitedChannel<Int> { undelivered += it }
        val received = mutableListOf<Int>()
        val receiver = launch { repeat(3) { received += channel.receive() } }
        for (i in 1..3) channel.send(i)
        receiver.join()
        assertEquals(listOf(1, 2, 3), received)
        // send waits until someone receives: with no receiver it times out after 20 ms, and 4 is
        // reported undelivered.
        assertNull(withTimeoutOrNull(20) { channel.send(4) }) // nobody receives
        val cancelled = launch { channel.receive() }
        // yield lets the receiver start and suspend in receive before 7 is sent.
        yield()
        channel.send(7) // handed over, but the receiver is cancelled before it runs
        cancelled.cancel()
        cancelled.join()
        val waiting = launch { runCatching { channel.send(5) } }
        yield()
        // close() returns true the first time; the sender still waiting with 5 ends, and 5 counts
        // as undelivered.
        assertTrue(channel.close())
        waiting.join()
        // Sending after close throws and still reports the element, giving the order 4, 7, 5, 6.
        assertTrue(runCatching { channel.send(6) }.exceptionOrNull() is ClosedSendChannelException)
        assertEquals(listOf(4, 7, 5, 6), undelivered)
    }

    @Test
    fun holdersFollowTheirRules() {
        val array = GrowableAtomicArray<String>(4)
        assertNull(array.getOrNull(9))
        array.setAt(9, "x")
        // The sizes match growth to the larger of index + 1 and twice the old size: 4 becomes
        // max(10, 8) = 10, then max(11, 20) = 20.
        assertEquals(10, array.size())
        assertEquals("x", array.getOrNull(9))
        array.setAt(10, "y")
        assertEquals(20, array.size())

        val empty = AccumulatingHolder<String?>()
        // Adding null returns a holder equal to the empty one; holders compare by their elements.
        assertEquals(empty, empty.addElement(null))
        val two = empty.addElement("a").addElement("b")
        assertEquals(AccumulatingHolder<String?>(arrayListOf("a", "b")), two)
        two.addElement("c")
        assertEquals(AccumulatingHolder<String?>(arrayListOf("a", "b", "c")), two) // the list grew in place

        val ref = HashedWeakReference("key", ReferenceQueue())
        ref.clear()
        // The hash is taken at construction, so it survives clear(); a null referent hashes to 0.
        assertEquals("key".hashCode(), ref.hash)
        assertEquals(0, HashedWeakReference<String>(null, null).hash)
    }
}
