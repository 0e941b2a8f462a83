/*
 * TimeSource singleton backed by the JVM's monotonic System.nanoTime.
 */
package unnamed

public object NanoClock : TimeSource() {
    override fun nanoTime(): Long = System.nanoTime()
}
