/*
 * Shows a category's brands in a RecyclerView, reading the view model's current brands value each
 * time the count or a row is needed. Each new row gets the view model bound once. Every bind sets
 * the row's brand and loads its icon as a circle-cropped bitmap through CircleImageTarget, with a
 * border in the goods_border color.
 */
package app.shopping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrandItemBinding
import app.ui.CircleImageTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.common.collect.FloatUtils
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.shopping.category.CategoryGoodsViewModel

class CategoryGoodsAdapter(private val viewModel: CategoryGoodsViewModel) : RecyclerView.Adapter<CategoryGoodsAdapter.BrandViewHolder>() {

	override fun getItemCount(): Int {
		// The count is taken from the list current at this moment; nothing here copies or caches
		// it.
		return viewModel.brands.value.size
	}

	override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
		val brand = viewModel.brands.value[position]
		holder.binding.setBrand(brand)
		val brandImg = holder.binding.icon
		val borderWidth = FloatUtils.dpToPx(1).toFloat()
		// Circle-cropped brand icon with a 1-unit border
		Glide.with(brandImg.context)
				.asBitmap()
				.load(brand.brandIconImg)
				.apply(RequestOptions.circleCropTransform())
				.into(CircleImageTarget(brandImg, borderWidth, R.color.goods_border))
		// Applies the brand binding at once rather than on the next frame, so a recycled row does
		// not briefly show its previous brand.
		holder.binding.executePendingBindings()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding: BrandItemBinding = DataBindingUtil.inflate(
				inflater, R.layout.layout_gifty_show_brand_item, parent, false)

		// The view model is the same for every row, so it is bound once per created holder; only
		// the brand changes on each bind.
		binding.setCategory(viewModel)

		return BrandViewHolder(binding)

	}

	class BrandViewHolder(val binding: BrandItemBinding) : RecyclerView.ViewHolder(binding.root) {

	}
}
