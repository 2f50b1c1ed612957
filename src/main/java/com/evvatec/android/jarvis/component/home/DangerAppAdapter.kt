/*
 * Shows fake-app scan results in a RecyclerView and diffs list updates with FakeAppResultItem's
 * diff callback. In HOME mode, submitItems puts a placeholder item in front so that position 0
 * gets view type 0, a plain TextView header, and later positions get data-bound cards. In
 * FAKE_APP_REPORT mode every position is a card and the list is shown unchanged. Calling
 * submitList directly in HOME mode would turn the first real result into the header.
 */
package com.evvatec.android.jarvis.component.home

import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.protect.AppProtectViewModel
import app.protect.FakeAppResultItem
import com.evvatec.android.jarvis.R
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import app.databinding.HomeCardBinding

class DangerAppAdapter(
    private val adapterType: AdapterType,
    private val homeViewModel: HomeViewModel?,
    private val protectViewModel: AppProtectViewModel
) : ListAdapter<FakeAppResultItem, DangerAppAdapter.HeaderViewHolder>(FakeAppResultItem.FakeAppResultItemDiffCallback()) {
    companion object{
        /**
         * Fills the header slot only; its fields are never shown, because onBindViewHolder skips
         * plain header holders.
         */
        val EMPTY_ITEM = FakeAppResultItem(
            "",
            ShapeDrawable(),
            "",
            "",
            FakeAppResultStatus.VALID,
            false
        )
    }

    enum class AdapterType {
        HOME, FAKE_APP_REPORT
    }

    /**
     * For example, the HOME list [EMPTY_ITEM, a, b] gives types 0, 1, 1, while a report list gives
     * type 1 at every position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && adapterType == AdapterType.HOME) {
            0
        } else 1
    }

    /**
     * Open so that ItemViewHolder can extend it and the adapter can use one holder type; the
     * header uses it directly.
     */
    open class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ItemViewHolder(
        val binding: HomeCardBinding
    ) : HeaderViewHolder(binding.root)

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        /**
         * Header holders have no data to bind, so only card holders read the item.
         */
        if (holder is ItemViewHolder) {
            val item = getItem(position)
            holder.binding.setCardData(item)
            // Applies the new item at once so that a recycled card does not show the previous
            // item's data for a frame.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val holder: HeaderViewHolder
        if (viewType == 0) {
            // The header layout's root must be a TextView, or this cast throws.
            val headerView = inflater.inflate(R.layout.layout_home_danger_app_list_header, parent, false) as TextView
            holder = HeaderViewHolder(headerView)
        } else {
            val binding = DataBindingUtil.inflate<HomeCardBinding>(inflater, R.layout.layout_home_danger_app_list_item, parent, false)
            // Both view models are set once when the holder is created and are shared by every
            // item later bound to it; homeViewModel may be null.
            binding.setHomeViewModel(homeViewModel)
            binding.setCardListener(protectViewModel)
            holder = ItemViewHolder(binding)
        }

        return holder
    }

    fun submitItems(items: List<FakeAppResultItem>) {
        when(adapterType) {
            // on the home screen the first row is the header, followed by at most two items
            AdapterType.HOME -> submitList(listOf(EMPTY_ITEM).plus(items.take(2)))
            AdapterType.FAKE_APP_REPORT -> submitList(items)
        }
    }
}
