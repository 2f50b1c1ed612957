/*
 * Shows the shopping home screen: a best-goods list, a two-column category grid and a bulleted
 * notice, all fed by ShoppingHomeViewModel. Loading starts in onCreate in the view model's scope,
 * so recreating the view does not start it again. onViewCreated subscribes each adapter to the
 * goods and categories flows, and subscribes the fragment to eventFlow. Each collection runs in
 * the view lifecycle scope, so it stops when the view is destroyed and is set up again for a new
 * view. Routing events from the view model become navigation to the category goods screen or the
 * goods detail screen.
 */
package com.evvatec.android.jarvis.component.shopping

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.logging.Tracer
import app.member.snslogin.MemberViewModel
import app.shopping2.GiftyShowCategoryAdapter
import app.shopping2.GoodsActionHandler
import app.shopping2.LoadShoppingListCoroutine
import app.shopping2.ShoppingHomeViewModel
import app.ui.UsageStatsAccessClickListener
import app.ui.navigateToDirections
import app.ui.toBulletSpannable
import com.google.common.collect.FloatUtils
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.DeepLinkViewModel
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.PageBinding as FragmentShoppingHomeBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ShoppingHomeFragment : Fragment() {

    /**
     * Scoped to this fragment, while the two view models below are shared with the hosting
     * activity.
     */
    private val shoppingViewModel: ShoppingHomeViewModel by viewModels()

    private val couponViewModel: MemberViewModel by activityViewModels()
    val deepLinkViewModel: DeepLinkViewModel by activityViewModels()

    /**
     * Assigned in onCreateView and read in onViewCreated, so onCreateView must run first.
     */
    private var binding: FragmentShoppingHomeBinding by viewLifecycle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracer.log("ShoppingHomeFragment:onCreate")
        // viewModelScope ties the load to the view model, so the load survives view recreation and
        // is cancelled only when the view model is cleared.
        shoppingViewModel.viewModelScope.launch {
            LoadShoppingListCoroutine(shoppingViewModel)()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Tracer.log("ShoppingHomeFragment:onCreateView")
        binding = FragmentShoppingHomeBinding
            .inflate(
                inflater,
                container,
                false
            ).also {
                // The layout binds to the activity-shared MemberViewModel, and the view lifecycle
                // owner lets LiveData used in the layout update it while the view exists.
                it.setViewModel(couponViewModel)
                it.setLifecycleOwner(viewLifecycleOwner)
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Tracer.log("ShoppingHomeFragment:onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        binding.bannerLayout.setOnClickListener(UsageStatsAccessClickListener(this))

        // best goods list
        val bestGoodsAdapter =
            GoodsAdapter(GoodsAdapter.AdapterType.BEST, shoppingViewModel)
        binding.bestGoodsList.setAdapter(bestGoodsAdapter)
        // Each emission goes to submitList, so ListAdapter diffs it against the current list, and
        // an adapter for a destroyed view stops receiving lists.
        shoppingViewModel.goodsState
            .onEach { bestGoodsAdapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // category goods list
        val categoryAdapter = GiftyShowCategoryAdapter(shoppingViewModel)
        binding.categoryList.setAdapter(categoryAdapter)
        // The spacing below assumes categoryList lays out two columns.
        binding.categoryList.addItemDecoration(ItemSpacingDecoration())
        shoppingViewModel.categoryState
            .onEach { categoryAdapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val notification = getString(R.string.coupon_shopping_notification)
        // BufferType.SPANNABLE keeps the spans built by toBulletSpannable on the displayed text.
        binding.notificationText?.setText(
            notification.toBulletSpannable(true), TextView.BufferType.SPANNABLE
        )

        shoppingViewModel.eventFlow
            .onEach {
                // Only the two routing events navigate, and any other event is ignored.
                when (it) {
                    is GoodsActionHandler.RoutingEvent.CategoryGoodsEvent -> {
                        findNavController().navigateToDirections(
                            ShoppingHomeFragmentDirections.openCategoryGoodsFragment(
                                it.category, it.categoryName
                            )
                        )
                    }
                    is GoodsActionHandler.RoutingEvent.GoodsDetailEvent -> {
                        findNavController().navigateToDirections(
                            ShoppingHomeFragmentDirections.actionGoodsDetail(
                                it.goodsCode
                            )
                        )
                    }
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Gives every cell a bottom gap of dpToPx(12), and gives cells at even adapter positions a
     * right gap that separates the two columns. For example, position 4 gives 4 % 2 == 0, so right
     * = dpToPx(8), while position 5 gets right = 0. A view with no adapter position returns -1,
     * and -1 % 2 is -1 in Kotlin, so such a view is treated as a right item.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.left = 0
            outRect.top = 0
            outRect.bottom = FloatUtils.dpToPx(12)

            // two columns: even positions are on the left
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                // left item
                outRect.right = FloatUtils.dpToPx(8)
            } else {
                // right item
                outRect.right = 0
            }
        }
    }
}
