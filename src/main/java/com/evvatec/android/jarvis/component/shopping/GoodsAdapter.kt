/*
 * Binds GiftyShowGoods items into one of two row layouts, chosen once per adapter instance by
 * AdapterType: BEST uses the best-goods layout and BRAND the goods item layout. Both view holders
 * extend GoodsViewHolder, so onBindViewHolder binds without checking which one it has. Each holder
 * sets the item on its binding and loads goodsImg250 with Glide, using rounded corners. The
 * GoodsActionHandler passed in is set on every inflated binding. DividerDecoration draws lines
 * between the rows currently on screen.
 */
package com.evvatec.android.jarvis.component.shopping

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.shopping2.GoodsActionHandler
import com.bumptech.glide.Glide
import com.google.common.collect.FloatUtils
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoods
import app.databinding.GoodsItemBinding
import app.databinding.LayoutGiftyShowBestGoodsItemBinding2
import app.protect.ViewUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * GiftyShowGoods.DiffItemCallback decides which rows changed when submitList receives a new list.
 */
class GoodsAdapter(
    private val adapterType: AdapterType,
    private val viewModel: GoodsActionHandler
) : ListAdapter<GiftyShowGoods, RecyclerView.ViewHolder>(GiftyShowGoods.DiffItemCallback()) {
    @Suppress("EnumEntryName")
    enum class AdapterType { BEST, BRAND}
    /**
     * The cast holds because onCreateViewHolder creates only GoodsViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GoodsViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row of one adapter uses the layout for its adapterType.
        return when (adapterType) {
            AdapterType.BEST -> {
                BestGoodsViewHolder(LayoutGiftyShowBestGoodsItemBinding2.inflate(
                    ViewUtils.layoutInflater(parent),
                    parent, false
                ).apply {
                    setViewModel(viewModel)
                })
            }
            AdapterType.BRAND -> {
                CategoryGoodsViewHolder(GoodsItemBinding.inflate(
                    ViewUtils.layoutInflater(parent),
                    parent, false
                ).apply {
                    setViewModel(viewModel)
                })
            }
        }
    }

    abstract class GoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: GiftyShowGoods)
    }

    class BestGoodsViewHolder(
        private val binding: LayoutGiftyShowBestGoodsItemBinding2,
    ) : GoodsViewHolder(binding.root) {
        override fun bind(item: GiftyShowGoods) {
            binding.setGoods(item)

            // The placeholder shows until the image loads, and the RoundedCorners transform rounds
            // the bitmap itself by dpToPx(8).
            Glide.with(itemView)
                .load(item.goodsImg250)
                .placeholder(R.drawable.ic_empty_goods)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(FloatUtils.dpToPx(8))))
                .into(binding.thumbnailImage)

            // Applies the new goods immediately, so a recycled row does not show the previous item
            // until the next frame.
            binding.executePendingBindings()
        }
    }


    class CategoryGoodsViewHolder(private val binding: GoodsItemBinding) :
        GoodsViewHolder(binding.root) {
        override fun bind(item: GiftyShowGoods) {
            binding.setGoods(item)
            // Loads the image the same way as BestGoodsViewHolder, into this layout's
            // thumbnailImage.
            Glide.with(itemView)
                .load(item.goodsImg250)
                .placeholder(R.drawable.ic_empty_goods)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(FloatUtils.dpToPx(8))))
                .into(binding.thumbnailImage)

            binding.executePendingBindings()
        }
    }


    class DividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {
        /**
         * onDraw paints the dividers beneath the row views.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val paddingLeft = parent.paddingLeft
            // Holds the right edge's x coordinate, the width minus the right padding, not a
            // padding amount.
            val paddingRight = parent.width - parent.paddingRight
            // Stopping before the last child leaves no line under the last visible row, and with 0
            // or 1 children the loop does nothing. For example, 3 children get 2 dividers.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Each divider starts at the child's bottom plus its bottom margin and is
                // intrinsicHeight tall.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(paddingLeft, top, paddingRight, bottom)
                divider.draw(canvas)
            }
        }
    }
}
