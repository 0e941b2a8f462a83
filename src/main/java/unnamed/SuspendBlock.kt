/*
 * Declares a generic class over T that implements Executable.
 */
package unnamed

class SuspendBlock<T>: Executable
