/*
 * Shows one selectable row for each month, from the month in `minMonth` through the current month,
 * and marks each row checked from `selectionTracker`. The month list is built once, when the
 * companion object first loads, so it does not grow if the process stays alive into a new month.
 * The adapter, the key provider and the tracker all identify rows by YearMonth, and `positionOf`
 * maps a key back to its row.
 */
package app.monthpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

import app.databinding.LabelBinding

import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.parcelable.YearMonth

import java.util.Calendar

class YearMonthAdapter(context: Context) :
    RecyclerView.Adapter<YearMonthAdapter.MonthViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        val minMonth = YearMonth(2021, 8)

        // Every month from minMonth up to and including the current month
        val allMonths = run {
            // For example, in March 2023 the years are 2021 to 2023: 2021 gives months 8 to 12
            // (5), 2022 gives 1 to 12 (12) and 2023 gives 1 to 3 (3), which makes 20 rows in
            // order.
            val now = Calendar.getInstance()
            val totalMonthYears = now[Calendar.YEAR]
            // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 numbering that
            // `minMonth` uses.
            val totalMonthMonths = now[Calendar.MONTH] + 1

            ((minMonth.year..totalMonthYears).map { year ->
                ((if (year == minMonth.year) minMonth.month else 1)..
                    (if (year == totalMonthYears) totalMonthMonths else 12)).map {
                    YearMonth(year, it)
                }
            }).flatten()
        }

    }

    /**
     * This must be assigned before the first bind, or reading it in onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectionTracker: SelectionTracker<YearMonth>

    class MonthViewHolder(val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = allMonths.size

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        // A position outside the list binds nothing, and the holder keeps whatever it showed
        // before.
        val key = allMonths.getOrNull(position)
        key?.also { yearMonth ->
            val isChecked = selectionTracker.selection.contains(yearMonth)
            holder.binding.selectedPosition = position
            holder.binding.yearMonth = yearMonth
            holder.binding.checked = isChecked
            // Setting `isActivated` to the checked state lets activated-state drawables on the
            // root show the selection.
            holder.binding.root.isActivated = isChecked
            // Applying the bindings now keeps a recycled row from briefly showing the previous
            // month's values.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val binding = DataBindingUtil.inflate<LabelBinding>(
            inflater,
            R.layout.layout_month_year_item,
            parent,
            false
        )

        return MonthViewHolder(binding)
    }

    /**
     * This returns -1 for a month that is not in the list, meaning before `minMonth` or after the
     * month the list was built in.
     */
    fun positionOf(month: YearMonth): Int = allMonths.indexOf(month)
}
