/*
 * Shows one goods item's detail. When the view reaches STARTED, it fetches the item for the
 * navigation argument's goods code, publishes it to the detail view model and loads its image. The
 * layout binds both the screen's own view model and the activity-scoped MemberViewModel. The
 * factory also hands that MemberViewModel to the detail view model, so both read the same member
 * state. The binding must be inflated in onCreateView before onViewCreated reaches its nested
 * views.
 */
package com.evvatec.android.jarvis.component.shopping.goods_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.InfoPanelBinding2 as FragmentGoodsDetailBinding
import goodsdetail.GoodsDetailClickListener
import goodsdetail.GoodsDetailFragmentArgs
import shopping.goods_detail.GoodsDetailViewModel
import app.member.snslogin.MemberViewModel

class GoodsDetailFragment : Fragment() {

    private var binding: FragmentGoodsDetailBinding by viewLifecycle()
    internal val activityViewModel: MemberViewModel by activityViewModels()
    /**
     * The factory reads activityViewModel from this fragment, so the first access must happen
     * while the fragment is attached to its activity, as it is in onCreateView.
     */
    internal val detailViewModel: GoodsDetailViewModel by viewModels {
        GoodsDetailViewModelFactory(this)
    }
    private val args: GoodsDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodsDetailBinding.inflate(inflater, container, false)
        binding.apply {
            setInfoModel(detailViewModel)
            setBannerInfo(activityViewModel)
            // With the view's lifecycle owner set, LiveData read by layout expressions updates the
            // views only while this view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One listener type serves both the status text and the title, told apart only by the
        // integer passed with the fragment.
        binding.contentBinding.includedBinding.iconView.setOnClickListener(
            GoodsDetailClickListener(this, 0)
        )

        // The coroutine pauses while the view is below STARTED and is cancelled with the view's
        // lifecycle, so the binding is never touched after the view is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val goodsDetail = detailViewModel.getGoodsDetail(args.goodsCode)
            // A null result leaves goodsDetail and the image view unchanged.
            if (goodsDetail != null) {
                detailViewModel.goodsDetail.value = goodsDetail
                // The placeholder drawable is shown until the image at goodsImg500 finishes
                // loading.
                Glide.with(requireContext())
                    .load(goodsDetail.goodsImg500)
                    .placeholder(R.drawable.ic_empty_goods)
                    .into(binding.iconView)
            }
        }

        binding.titleText.setOnClickListener(
            GoodsDetailClickListener(this, 1)
        )
    }
}
