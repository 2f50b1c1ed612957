/*
 * Shows fake-app scan results as RecyclerView rows through a ListAdapter, which uses
 * FakeAppResultItemDiffCallback to work out row changes whenever a new list is submitted. Each row
 * is a data-binding layout with the shared AppProtectViewModel as its handler. Binding a row sets
 * the item, loads its app icon with Glide, then picks a status drawable and label. The
 * user-allowed flag is checked before the scan status. The drawable is placed on the text's start
 * side in a way that depends on the API level.
 */
package app.protect

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvatec.android.jarvis.R
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import app.databinding.ResultItemBaseBinding as LayoutFakeAppResultListItemBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class FakeAppResultListAdapter(
    private val viewModel: AppProtectViewModel
) : ListAdapter<FakeAppResultItem, FakeAppResultListAdapter.ResultViewHolder>(
    FakeAppResultItem.FakeAppResultItemDiffCallback()
) {
    class ResultViewHolder(val binding: LayoutFakeAppResultListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding = LayoutFakeAppResultListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        /**
         * Set once per view holder at creation rather than per bind, because every row uses the
         * same view model as handler.
         */
        binding.setHandler(viewModel)
        return ResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setItem(item)
        // DiskCacheStrategy.ALL keeps both the source image and the decoded result on disk, so
        // recycled rows reload icons without fetching again.
        Glide.with(holder.itemView).load(item.appIcon).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(holder.binding.iconView)

        val iconResId: Int
        val textResId: Int
        // The user's choice wins over the scan status: an item with status DANGER that the user
        // allowed still shows the allowed icon and text.
        if (item.isUserAllowed) {
            iconResId = R.drawable.icon_allowed
            textResId = R.string.fake_app_result_allowed
        } else when (item.status) {
            FakeAppResultStatus.VALID, FakeAppResultStatus.WHITELIST -> {
                iconResId = R.drawable.icon_valid
                textResId = R.string.fake_app_result_valid
            }
            FakeAppResultStatus.USER_ALLOWED -> {
                iconResId = R.drawable.icon_allowed
                textResId = R.string.fake_app_result_allowed
            }
            FakeAppResultStatus.INVALID, FakeAppResultStatus.NOT_FOUND,
                FakeAppResultStatus.WARNING -> {
                iconResId = R.drawable.icon_invalid
                textResId = R.string.fake_app_result_invalid
            }
            FakeAppResultStatus.DANGER -> {
                iconResId = R.drawable.icon_danger
                textResId = R.string.fake_app_result_danger
            }
            FakeAppResultStatus.IN_PROGRESS -> {
                iconResId = R.drawable.icon_in_progress
                textResId = R.string.fake_app_result_in_progress
            }
        }

        val view = holder.binding.valueView
        // From API 18, relative drawables put the icon at the start, which is the left in LTR and
        // the right in RTL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val rtl = (view.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            view.setCompoundDrawablesWithIntrinsicBounds(if (rtl) 0 else iconResId, 0, if (rtl) iconResId else 0, 0)
        } else {
            // Below API 17 there is no layout direction, so the icon is always on the left.
            view.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
        }
        holder.binding.valueView.setText(textResId)

        // Applies the pending binding now instead of on the next frame, so the row shows the new
        // item before it is measured.
        holder.binding.executePendingBindings()
    }
}
