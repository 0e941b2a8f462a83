/*
 * Wraps an Action as a MarkerInterface and prints it in braces.
 */
package unnamed

internal class ActionWrapper(val action: Action<*>): MarkerInterface {

    override fun toString(): String {
        return "{action:$action}"
    }
}
