/*
 * Feeds self-rendering models to a RecyclerView: each model reports its view type, creates its
 * view and binds itself to a holder's view. Each holder remembers its bound model, so models get
 * unbound on rebind, recycle, removal and full replacement.
 */
package com.cyratia.common.vh_model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import unnamed.MultiTypeViewHolder

/**
 * A RecyclerView adapter over view-holder models: each model makes its own view (one view type per
 * model class) and is bound to the view shown for it, with [lifecycleOwner].
 */
class VHMAdapter<T : MultiTypeViewHolder<*>>(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<VHMAdapter.Holder>() {

    private val items = mutableListOf<T>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        var model: MultiTypeViewHolder<*>? = null
    }

    /**
     * Old models are unbound before being dropped, so none stays attached to a view after the full
     * refresh.
     */
    fun replaceAll(list: List<T>) {
        items.forEach { it.unbind() }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun insert(position: Int, item: T) {
        // Out-of-range positions are clamped: with 5 items, -1 inserts at 0 and 9 appends at 5.
        val index = position.coerceIn(0, items.size)
        items.add(index, item)
        notifyItemInserted(index)
    }

    fun remove(item: T) {
        val index = items.indexOf(item)
        // An item not in the list is ignored and nothing is notified.
        if (index < 0) return
        items.removeAt(index)
        item.unbind()
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The first model with that type builds the view, which may later hold any model of the
        // same type; no match throws NoSuchElementException.
        val model = items.first { it.getType() == viewType }
        return Holder(model.createView(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = items[position]
        // Both unbinds are needed: the holder may still carry an older model, and this model may
        // still be bound to another holder.
        holder.model?.unbind()
        model.unbind()
        holder.model = model
        model.viewType = holder.itemViewType
        model.position = position
        model.bind(holder.itemView, lifecycleOwner)
    }

    override fun onViewRecycled(holder: Holder) {
        holder.model?.unbind()
        holder.model = null
    }
}
