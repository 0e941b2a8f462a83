/*
 * Binds one mine-tab entry to a row layout and turns taps into an event on the shared event flow,
 * keyed by KEY.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.xiangji.dramaduo.R

/** A row of the mine tab: shows the entry's title; a tap sends [KEY] with the entry. */
class MineItem(entry: Entry, eventFlow: EventFlow<MarkerInterface>) :
    MultiTypeViewHolder<MineItem.Entry>(entry, eventFlow) {

    class Entry(val title: String)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.mine_row_vh, container, false)

    override fun onBindView(itemView: View) {
        super.onBindView(itemView)
        (itemView as TextView).text = data.title
        itemView.setOnClickListener { sendEvent(KEY.createLoader(data)) }
    }

    companion object {
        /**
         * Pairs the name with Entry's class for the tap event's payload.
         */
        val KEY = DataKey("MineItem", Entry::class.java)
    }
}
