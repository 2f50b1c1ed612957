/*
 * Shows the goods of one category, which comes in through navigation arguments. onCreate starts a
 * CategoryGoodsLoader in the view model's scope. The view binds the category name and both view
 * models to the layout. Flows from the view model then feed a brand list and a goods list. A
 * GoodsDetailEvent on the event flow opens the detail screen. All collectors use
 * viewLifecycleOwner's lifecycleScope, so they end with the view and start again each time a view
 * is created.
 */
package com.evvatec.android.jarvis.component.shopping.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.shopping.ActionCategoryGoodsToGoodsDetail
import app.shopping.CategoryGoodsAdapter
import app.shopping.CategoryGoodsClickListener
import app.shopping.CategoryGoodsFragmentArgs
import app.shopping.CategoryGoodsLoader
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.shopping.GoodsAdapter
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.FragmentCategoryGoodsBinding
import app.shopping2.GoodsActionHandler
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.member.snslogin.MemberViewModel
import app.ui.navigateToDirections
import kotlinx.coroutines.flow.launchIn

class CategoryGoodsFragment : Fragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding by viewLifecycle<FragmentCategoryGoodsBinding>()

    internal val viewModel: CategoryGoodsViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     */
    private val shoppingViewModel: MemberViewModel by activityViewModels()

    private val navArgs by navArgs<CategoryGoodsFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val category = navArgs.category
        // Runs once per fragment instance. It uses viewModelScope, so view recreation does not
        // restart the load.
        viewModel.viewModelScope.launch { CategoryGoodsLoader(category, viewModel).load() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentCategoryGoodsBinding.inflate(inflater, container, false).apply {
            setCategoryName(navArgs.categoryName)
            setCategoryViewModel(viewModel)
            setMemberViewModel(shoppingViewModel)

            // Gives bound observable data the view's lifecycle, so the layout only updates while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CategoryGoodsClickListener also handles actionButton; only the int argument differs, 0
        // here and 1 there.
        binding.headerLayout.includedBinding.iconView.setOnClickListener(
            CategoryGoodsClickListener(this, 0)
        )

        // 브랜드 목록
        CategoryGoodsAdapter(viewModel).also { adapter ->
            binding.brandList.adapter = adapter

            // The emitted value is ignored and the adapter only holds viewModel, so the full
            // redraw reads brands from the view model.
            viewModel.brands.onEach {
                adapter.notifyDataSetChanged()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // 상품목록
        GoodsAdapter(GoodsAdapter.AdapterType.BRAND, viewModel).also { adapter ->
                binding.goodsList.adapter = adapter
                binding.goodsList.itemAnimator =
                    object : DefaultItemAnimator() {
                        // Jumps the list back to the top whenever an item animation starts, such
                        // as after new goods arrive. It fires once for each animated holder.
                        override fun onAnimationStarted(viewHolder: RecyclerView.ViewHolder) {
                            binding.goodsList.scrollToPosition(0)
                        }
                    }

                viewModel.goodsList
                    .onEach(adapter::submitList)
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

        // If the drawable is null, the list gets no divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_gifty_show_goods)?.let {
            GoodsAdapter.DividerDecoration(it).also(binding.goodsList::addItemDecoration)
        }

        binding.actionButton.setOnClickListener(
            CategoryGoodsClickListener(this, 1)
        )

        // Every event type except GoodsDetailEvent is ignored.
        viewModel.eventFlow.onEach { event ->
            if (event is GoodsActionHandler.RoutingEvent.GoodsDetailEvent) {
                val goodsCode = event.goodsCode
                findNavController().navigateToDirections(
                    ActionCategoryGoodsToGoodsDetail(goodsCode),
                    null
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
