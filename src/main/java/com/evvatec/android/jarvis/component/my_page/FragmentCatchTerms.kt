/*
 * Shows a terms screen whose header and five item rows all use CatchTermsClickListener. Each row
 * passes its own index, which decides what the listener does. The layout binds to the
 * MemberViewModel shared across the activity, with the view lifecycle as its owner.
 */
package com.evvatec.android.jarvis.component.my_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.HomeMenuBinding as FragmentCatchTermsBinding
import app.member.snslogin.MemberViewModel
import app.mypage.CatchTermsClickListener
import com.evvatec.android.jarvis.component.viewLifecycle

class FragmentCatchTerms : Fragment() {

    private var binding: FragmentCatchTermsBinding by viewLifecycle()

    /**
     * Shared with the activity's other fragments rather than created per screen.
     */
    private val myPageViewModel: MemberViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view model and lifecycle owner are set inside apply, so they are in place before the
        // binding is stored and returned.
        binding = FragmentCatchTermsBinding.inflate(inflater, container, false).apply {
            viewModel = myPageViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index selects the action of the shared click listener
        binding.titleHeader.iconView.setOnClickListener(
            CatchTermsClickListener(this@FragmentCatchTerms, 0)
        )


        // The indices follow the order of these calls, not the item numbers: item4 gets 1 and
        // item1 gets 4. Changing an index changes what tapping that row does.
        binding.item4Layout.setOnClickListener(
            CatchTermsClickListener(this@FragmentCatchTerms, 1)
        )


        binding.item5Layout.setOnClickListener(
            CatchTermsClickListener(this@FragmentCatchTerms, 2)
        )


        binding.item2Layout.setOnClickListener(
            CatchTermsClickListener(this@FragmentCatchTerms, 3)
        )


        binding.item1Layout.setOnClickListener(
            CatchTermsClickListener(this@FragmentCatchTerms, 4)
        )


        // item3 takes the last index, 5.
        binding.item3Layout.setOnClickListener(
            CatchTermsClickListener(this@FragmentCatchTerms, 5)
        )
    }

}
