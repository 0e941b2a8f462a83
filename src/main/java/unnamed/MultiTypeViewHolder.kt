/*
 * Base for a list item holder that keeps its data and is attached to a view only between bind and
 * unbind. Assigning data or position while bound calls onBindView again when shouldUpdate allows
 * it. unbind runs onUnbindView before dropping the view and lifecycle owner. Events go to a weakly
 * held flow, and the view-type number comes from the runtime class's simple name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.cyratia.common.all.AppManager
import java.lang.ref.WeakReference
import kotlin.math.abs

abstract class MultiTypeViewHolder<Data>(
    data: Data,
    eventFlow: EventFlow<MarkerInterface>?,
) {
    /**
     * Held weakly so the holder does not keep the event flow alive; once the flow is gone or was
     * null, sendEvent only logs a warning.
     */
    val eventFlowRef = WeakReference(eventFlow)

    private var bound = false

    /*获取item Pos*/
    var position: Int = -1
        set(value) {
            val oldPos = field
            field = value
            // There is no equality check, so assigning the same position still asks shouldUpdate,
            // which by default declines position changes.
            if (bound && itemView != null && shouldUpdate(
                    isChangedPosition = true,
                    oldPosition = oldPos,
                    isChangedData = false,
                    oldData = data
                )
            ) {
                onBindView(itemView!!)
            }
        }

    var itemView: View? = null
        private set


    var lifecycleOwner: LifecycleOwner? = null
        private set


    var viewType = -1


    /*获取item 数据*/
    open var data: Data = data
        set(value) {
            val oldData = field
            field = value
            // Rebinds on every data assignment while bound, even with an equal value, because the
            // default shouldUpdate returns true for data changes.
            if (bound && itemView != null && shouldUpdate(
                    isChangedPosition = false,
                    oldPosition = position,
                    isChangedData = true,
                    oldData = oldData
                )
            ) {
                onBindView(itemView!!)
            }
        }

    /**
     * Built from the runtime subclass, so each concrete holder class gets its own key.
     */
    val viewTypeKey: ViewTypeKey by lazy { ViewTypeKey(javaClass) }

    val isBound get() = bound

    fun getType(): Int = viewTypeKey.getType()

    fun bind(itemView: View?, lifecycleOwner: LifecycleOwner?) {
        if (itemView == null) return
        // A second bind while already bound is ignored, so a new view can only be attached after
        // unbind.
        if (bound) return
        synchronized(this) {
            bound = true
            this.lifecycleOwner = lifecycleOwner
            this.itemView = itemView
            onBindView(itemView)
        }
    }

    fun unbind() {
        if (!bound) return
        synchronized(this) {
            bound = false
            onUnbindView()
            lifecycleOwner = null
            itemView = null
        }
    }

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    @CallSuper
    open fun onUnbindView() {
        if (AppManager.instance.isDebug()) {
            Logger.debug(
                "VHMAdapter",
                "onUnBindView[${position}] --> ${this::class.java.simpleName}@${
                    Integer.toHexString(this.hashCode())
                } ${itemView?.javaClass?.simpleName}@${Integer.toHexString(itemView.hashCode())}"
            )
        }
    }

    @CallSuper
    open fun onBindView(itemView: View) {
        if (AppManager.instance.isDebug()) {
            Logger.debug(
                "VHMAdapter",
                "onBindView[${position}] --> ${this::class.java.simpleName}@${
                    Integer.toHexString(this.hashCode())
                } ${itemView.javaClass.simpleName}@${Integer.toHexString(itemView.hashCode())}"
            )
        }
    }

    open fun getSpanSize(gridLayoutManager: GridLayoutManager): Int = 1

    /* 位置或数据变化后是否重新绑定，默认仅数据变化时重新绑定 */
    open fun shouldUpdate(
        isChangedPosition: Boolean,
        oldPosition: Int,
        isChangedData: Boolean,
        oldData: Data
    ): Boolean {
        // Example: moving a bound holder from position 3 to 4 passes isChangedPosition true and
        // returns false, so there is no rebind; a data change returns true.
        return !isChangedPosition
    }

    fun sendEvent(event: MarkerInterface) {
        val eventFlow = eventFlowRef.get()
        if (eventFlow != null) {
            eventFlow.emit(event)
        } else {
            Logger.warn(
                "VHMAdapter",
                "发送事件时，eventFlowRef.get() == null，请检查${this::class.java.simpleName}的构造函数是否绑定EventFlow"
            )
        }
    }


    data class ViewTypeKey(private val clazz: Class<*>) {

        fun getType(): Int {
            // Takes the absolute value of the simple-name hash, so the number depends only on the
            // class name and not on the instance.
            return abs(hashCode())
        }

        /* 按类的简单名计算，同名类得到相同的类型 */
        override fun hashCode(): Int = clazz.simpleName.hashCode()

        override fun toString(): String = "VHUnique(clazz=$clazz)"

    }


}
