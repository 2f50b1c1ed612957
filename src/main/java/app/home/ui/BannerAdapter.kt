package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import booster.BoosterViewModel
import databinding.LayoutHomeBannerAppProtectBinding
import databinding.LayoutHomeBannerBoosterBinding
import app.protect.AppProtectViewModel

class BannerAdapter(
    val appProtectViewModel: AppProtectViewModel,
    val boosterViewModel: BoosterViewModel
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            0 -> LayoutHomeBannerAppProtectBinding.inflate(inflater, parent, false).apply {
                handler = appProtectViewModel
            }
            1 -> LayoutHomeBannerBoosterBinding.inflate(inflater, parent, false).apply {
                viewModel = boosterViewModel
            }
            else -> throw IllegalArgumentException()
        }
        return BannerViewHolder(binding.root)
    }

    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
    }

    override fun getItemCount() = 2

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
