/*
 * Shows gift categories in a RecyclerView, diffing submitted lists with the category's
 * DiffItemCallback. Each row is a data-bound layout whose handler variable is the shared
 * ShoppingHomeViewModel, set once at inflation. Binding a row sets its category, tints its
 * background and loads its icon.
 */
package app.shopping2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvatec.android.jarvis.R
import app.databinding.CategoryItemBinding as LayoutGiftyShowCategoryItemBinding
import com.evvatec.android.jarvis.model.giftishow.GiftyShowCategory

class GiftyShowCategoryAdapter(
    private val homeViewModel: ShoppingHomeViewModel
) : ListAdapter<GiftyShowCategory, GiftyShowCategoryAdapter.GiftyShowCategoryViewHolder>(GiftyShowCategory.DiffItemCallback()) {
    override fun onBindViewHolder(holder: GiftyShowCategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.binding.setCategory(category)
        (holder.binding.container.background as? GradientDrawable)?.setColor(Color.parseColor(category.bgColor))
        // The placeholder shows while the load runs, so a recycled row does not keep showing the
        // previous category's icon.
        Glide.with(holder.itemView).load(category.icon).placeholder(R.drawable.ic_empty_goods).into(holder.binding.icon)
        // Applies the new binding values now instead of on the next frame, so the row is correct
        // before RecyclerView measures it.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftyShowCategoryViewHolder {
        val inflator = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<LayoutGiftyShowCategoryItemBinding>(inflator, R.layout.layout_gifty_show_category_item, parent, false)
        binding.setHandler(homeViewModel)
        return GiftyShowCategoryViewHolder(binding)
    }

    class GiftyShowCategoryViewHolder(val binding: LayoutGiftyShowCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
