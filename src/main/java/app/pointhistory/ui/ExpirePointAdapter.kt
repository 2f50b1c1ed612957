/*
 * Lists points due to expire under a fixed header row. The row kind follows position alone:
 * position 0 gets the header layout, and every later position gets an ExpirePointViewHolder bound
 * to getItem(position). The header takes the place of the list's first element, so the item count
 * equals the list size and the element at index 0 is never bound.
 */
package app.pointhistory.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpirePointBinding
import app.databinding.LayoutPointExpireHeaderBinding
import app.util.inflater
import com.evvatec.android.jarvis.model.point.ExpirePoint
import java.util.Date

@Suppress("EXPERIMENTAL_API_USAGE")
class ExpirePointAdapter :
    ListAdapter<ExpirePoint, ExpirePointAdapter.HeaderViewHolder>(ExpirePoint.DiffItemCallback()) {

    companion object {
        /**
         * One shared instance, stamped with the time the companion is first loaded and an amount
         * of 0.
         */
        val EMPTY_POINT = ExpirePoint(Date(), 0L)
    }

    // The first row is always the header
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // Header holders match no branch and stay as inflated.
        when (holder) {
            is ExpirePointViewHolder -> {
                val point = getItem(position)
                holder.run {
                    // the setter, not the public field, so that a recycled row binds again
                    binding.setPoint(point)
                    binding.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val inflater = parent.inflater()

        // Type 0 is the header, and any other value builds an item row.
        return if (viewType == 0) {
            val binding = LayoutPointExpireHeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding.root)
        }
        else {
            val binding = ExpirePointBinding.inflate(inflater, parent, false)
            ExpirePointViewHolder(binding)
        }
    }


    class ExpirePointViewHolder(
        val binding: ExpirePointBinding
    ) : HeaderViewHolder(binding.root)


    open class HeaderViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)
}
