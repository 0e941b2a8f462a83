/*
 * Builds the episode picker from a drama and its episode list, passing both through the fragment
 * arguments so they survive recreation, then shows them in a six-column grid as wide as the
 * screen. A tapped cell hands its item to the host activity when that is the player screen.
 */
package com.cyratia.shortplay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.shortplay.repository.data.ShortDialogDataItem
import com.cyratia.shortplay.repository.data.ShortVideoItem
import com.cyratia.shortplay.ui.ShotPlayActivity
import com.xiangji.dramaduo.R

/** The episode grid: the playing episode is selected, locked ones carry a lock; a pick goes to the player. */
class ShortSelectDialog : DialogFragment() {
    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_LIST = "list"

        fun newInstance(item: ShortVideoItem, list: List<ShortDialogDataItem>) = ShortSelectDialog().apply {
            arguments = Bundle().apply {
                // The title text is built here once, from the drama's title and totalCount.
                putString(KEY_TITLE, "${item.title} · 共${item.totalCount}集")
                // Copied into an ArrayList because the Bundle stores Parcelable lists only as that
                // type.
                putParcelableArrayList(KEY_LIST, ArrayList(list))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.short_dialog_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val list = args.getParcelableArrayList<ShortDialogDataItem>(KEY_LIST).orEmpty()
        ViewCompat.requireViewById<TextView>(view, R.id.tvDialogTitle).text = args.getString(KEY_TITLE)
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rvShortSelect).apply {
            // Six cells per row: 80 episodes fill 13 rows and 2 cells of a 14th.
            layoutManager = GridLayoutManager(context, 6)
            adapter = Adapter(list)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the window exists and can be
        // stretched to full width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private inner class Adapter(private val list: List<ShortDialogDataItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.short_select_list_item, parent, false)) {}

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = list[position]
            holder.itemView.isSelected = item.isPlay
            ViewCompat.requireViewById<TextView>(holder.itemView, R.id.tvSelectIndex).text = item.index.toString()
            // The lock shows only for an episode that needs unlocking and has not been unlocked
            // yet.
            ViewCompat.requireViewById<View>(holder.itemView, R.id.ivSelectLock).isVisible = item.isNeedUnock && !item.isHasUnlock
            // With any other host activity the tap does nothing.
            holder.itemView.setOnClickListener { (activity as? ShotPlayActivity)?.onSelectIndex(item) }
        }
    }
}
