/*
 * Base for a list item bound to Unit data whose events go to an EventFlow. Every bind and unbind
 * first calls onRecycle, so subclasses release what the previous bind started. viewBinding gives
 * subclasses a binding that follows the current itemView.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import kotlin.properties.ReadOnlyProperty

/**
 * A list item of Unit data that sends its events to the given flow: the user card of the mine tab.
 */
abstract class EventSource(eventFlow: Subscribable<MarkerInterface>) :
    MultiTypeViewHolder<Unit>(Unit, eventFlow as? EventFlow<MarkerInterface>) {

    /** Called when the item leaves its view; releases what the bind started. */
    open fun onRecycle() {}

    /** The view the gold animation flies to. */
    open fun getGoldIcon(): View? = null

    /** A rebind first releases what the previous bind started. */
    override fun onBindView(itemView: View) {
        onRecycle()
        super.onBindView(itemView)
    }

    override fun onUnbindView() {
        onRecycle()
        super.onUnbindView()
    }

    /** The binding of the current item view, made once per view; null while unbound. */
    protected fun <B> viewBinding(bind: (View) -> B): ReadOnlyProperty<Any?, B?> {
        var view: View? = null
        var binding: B? = null
        return ReadOnlyProperty { _, _ ->
            val current = itemView
            // Compared by identity: a new item view gets a new binding and the same view reuses
            // it. Example: binding view A twice calls bind once, and rebinding to view B calls it
            // again.
            if (current !== view) {
                view = current
                // While itemView is null, the binding is null too.
                binding = current?.let(bind)
            }
            binding
        }
    }

    protected fun hasValue(value: String?): Boolean = !value.isNullOrBlank()

    protected fun loadImage(imageView: ImageView, url: String) = imageView.loadImage(url)

    companion object {
        val clickAction = DataKey("clickAction", Unit::class.java)
    }
}
