/*
 * Lets the user buy a goods item passed in through navigation arguments. onCreate seeds the
 * purchase view model with that item and starts a member info fetch. onCreateView binds the
 * purchase view model and the activity-scoped member view model to the layout. onViewCreated wires
 * the close button, observes goodsDetail and collects purchase results. A success shows a toast
 * and returns to the shopping home screen, while failures get no handling here.
 */
package com.evvatec.android.jarvis.component.shopping.goods_purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.CouponItemBinding as FragmentSoltaNiaBinding
import app.soltania.SoltaNiaFragmentArgs
import app.soltania.SoltaNiaViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.member.snslogin.MemberViewModel
import app.ui.CompositeObserver
import app.ui.UsageStatsAccessClickListener

class SoltaNiaFragment : Fragment() {

    internal var binding: FragmentSoltaNiaBinding by viewLifecycle()
    internal val activityViewModel: MemberViewModel by activityViewModels()
    private val purchaseViewModel: SoltaNiaViewModel by viewModels {
        SoltaNiaViewModelFactory(this)
    }
    private val args: SoltaNiaFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeding happens in onCreate, so it runs once per fragment instance rather than each time
        // the view is rebuilt.
        purchaseViewModel.goodsDetail.value = args.goodsInfo

        // viewModelScope ties the fetch to the view model's lifetime, so it keeps running when the
        // view is destroyed while the fragment stays on the back stack.
        purchaseViewModel.viewModelScope.launch {
            purchaseViewModel.fetchMemberInfo()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSoltaNiaBinding.inflate(inflater, container, false)
        binding.apply {
            setCouponItem(purchaseViewModel)
            setPointViewModel(activityViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includedView.iconView.setOnClickListener(
            UsageStatsAccessClickListener(
                this
            )
        )

        // The observer is bound to the view's lifecycle, so it is removed with the view. Because
        // LiveData redelivers its latest value, the item seeded in onCreate reaches a new
        // CompositeObserver every time the view is recreated.
        purchaseViewModel.goodsDetail.observe(
            viewLifecycleOwner,
            CompositeObserver(this)
        )

        // Collection runs in the view's lifecycle scope and stops when the view is destroyed.
        purchaseViewModel.eventFlow.onEach {
            when (it) {
                is SoltaNiaViewModel.PurchaseResult.Success -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.coupon_shopping_goods_purchase_success),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Passing false pops every destination above shoppingHomeFragment but keeps
                    // that screen, so the user lands back on it.
                    findNavController()
                        .popBackStack(
                            R.id.shoppingHomeFragment,
                            false
                        )
                }

                is SoltaNiaViewModel.PurchaseResult.Failure -> {}
            }
        }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }
}
