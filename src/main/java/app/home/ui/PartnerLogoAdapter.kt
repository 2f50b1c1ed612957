/*
 * Supplies a RecyclerView with plain image views that show a fixed array of partner logo
 * drawables. On every call, the item count is read from the home view model's current state: the
 * array is shown once in the Hidden state and three times in any other state. Binding maps every
 * position back into the array with a modulo, so each repeat shows the logos in the same order.
 */
package app.home.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.home.HomeViewModel
import com.evvatec.android.jarvis.component.home.HomeViewModel.HomeState

class PartnerLogoAdapter(private val homeViewModel: HomeViewModel) :
	RecyclerView.Adapter<PartnerLogoAdapter.PartnerViewHolder>() {

	companion object {
		/**
		 * The array order is the display order, and the array size sets the repeat length: with 21
		 * entries, positions 0, 21 and 42 all show the first logo.
		 */
		val PARTNER_LOGOS = arrayOf(
			R.drawable.partner_woori_card,
			R.drawable.partner_sbi_sb,
			R.drawable.partner_welcome_sb,
			R.drawable.partner_lotte_card,
			R.drawable.partner_nice,
			R.drawable.partner_bnk_capital,
			R.drawable.partner_ki_sb,
			R.drawable.partner_yegaram_sb,
			R.drawable.partner_slife,
			R.drawable.partner_sb_sb,
			R.drawable.partner_hyundai_card,
			R.drawable.partner_samsung_card,
			R.drawable.partner_hyundai_capital,
			R.drawable.partner_nh,
			R.drawable.partner_nh_bank,
			R.drawable.partner_ki_secutities,
			R.drawable.partner_nh_secutities,
			R.drawable.partner_es_sb,
			R.drawable.partner_hanwha_life,
			R.drawable.partner_kr_sb,
			R.drawable.partner_eqo_sb,
		)
	}

	class PartnerViewHolder(view: ImageView) : RecyclerView.ViewHolder(view)

	/**
	 * Worked numbers: the Hidden state gives 21 items and any other state gives 63.
	 */
	override fun getItemCount(): Int {
		// Hidden 상태가 아니면 로고 목록을 세 번 반복
		return when (homeViewModel.state) {
			is HomeState.Hidden -> PARTNER_LOGOS.size
			else -> PARTNER_LOGOS.size * 3
		}
	}

	override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
		// Wraps the position into the array range: position 45 gives 45 % 21 = 3, which is the
		// fourth logo.
		val logoResId = PARTNER_LOGOS[position % PARTNER_LOGOS.size]
		(holder.itemView as ImageView).setImageResource(logoResId)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
		// The view is built in code rather than inflated; onBindViewHolder relies on itemView
		// being this ImageView when it casts.
		val imageView = ImageView(parent.context)
		return PartnerViewHolder(imageView)
	}
}
