/*
 * Shows point histories in a RecyclerView and swaps in a single empty-state row when there are
 * none. setItems turns an empty list into the shared EMPTY_HISTORY sentinel. getItemViewType maps
 * that sentinel to type 0, and onCreateViewHolder inflates the empty layout for it and a history
 * row otherwise. History rows are bound through data binding, with the amount colored by its sign.
 */
package app.pointhistory.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutPointHistoryEmptyBinding
import app.databinding.PointHistoryBinding2 as PointHistoryBinding
import app.util.inflater
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.point.PointHistory
import java.util.Date

@Suppress("EXPERIMENTAL_API_USAGE")
class PointHistoryAdapter : ListAdapter<PointHistory, PointHistoryAdapter.EmptyViewHolder>(PointHistory.DiffItemCallback()) {

    companion object {
        /**
         * Empty-ness is tested by reference, so only this exact instance selects the empty view;
         * an equal PointHistory built elsewhere still shows as a normal row.
         */
        val EMPTY_HISTORY = PointHistory(0L, 0L, "", Date())
    }

    // An empty list becomes the one EMPTY_HISTORY row that the empty view takes
    fun setItems(items: List<PointHistory>) = submitList(items.ifEmpty { listOf(EMPTY_HISTORY) })

    // Shows the empty view while there are no histories
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) === EMPTY_HISTORY -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val history = getItem(position)
                holder.run {
                    binding.history = history

                    // Both branches set a color, so a recycled row never keeps the previous one:
                    // 100 points gives cblue_001, while 0 or -50 gives red_002.
                    binding.pointText.setTextColor(
                        if (history.point > 0L) ContextCompat.getColor(MainApplication.getApplicationContext(), R.color.cblue_001)
                        else ContextCompat.getColor(MainApplication.getApplicationContext(), R.color.red_002)
                    )

                    // Applies the new history now instead of on the next frame, so the row is
                    // measured with its content.
                    binding.executePendingBindings()
                }
            }
            else -> { }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val inflater = parent.inflater()
        return if (viewType == 0) {
            val binding = LayoutPointHistoryEmptyBinding.inflate(inflater, parent, false)
            EmptyViewHolder(binding.root)
        }
        else {
            val binding = PointHistoryBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding)
        }
    }

    class ItemViewHolder(
        val binding: PointHistoryBinding
    ) : EmptyViewHolder(binding.root)

    open class EmptyViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)
}
