/*
 * Shows a fixed pair of home banners in a RecyclerView, one view type per position. Position 0
 * inflates the app-protect banner bound to appProtectViewModel, and position 1 inflates the
 * booster banner bound to boosterViewModel. All content reaches the views through data binding
 * when they are created, so binding a holder to a position adds nothing.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.booster.BoosterViewModel2 as BoosterViewModel
import app.databinding.GuidedImageBinding as LayoutHomeBannerAppProtectBinding
import app.databinding.BannerBaseBinding as LayoutHomeBannerBoosterBinding
import com.evvatec.android.jarvis.R
import app.protect.AppProtectViewModel

class BannerAdapter(
    val appProtectViewModel: AppProtectViewModel,
    val boosterViewModel: BoosterViewModel
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the position itself, so with getItemCount at 2 only 0 and 1 arrive
        // here; any other value throws.
        val binding = when (viewType) {
            0 -> DataBindingUtil.inflate<LayoutHomeBannerAppProtectBinding>(inflater, R.layout.layout_home_banner_app_protect, parent, false).apply {
                setHandler(appProtectViewModel)
            }
            1 -> DataBindingUtil.inflate<LayoutHomeBannerBoosterBinding>(inflater, R.layout.layout_home_banner_booster, parent, false).apply {
                setViewModel(boosterViewModel)
            }
            else -> throw IllegalArgumentException()
        }
        return BannerViewHolder(binding.root)
    }

    /**
     * Each position gets its own view type, so a holder made for one banner is never reused for
     * the other.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * Left empty because each banner's view model is set once when it is inflated.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
    }

    override fun getItemCount() = 2

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
