/*
 * Hosts the Eltetec offerwall inside this screen, identified by the signed-in Firebase user.
 * onCreateView inflates the binding and attaches the activity-scoped MemberViewModel.
 * onViewCreated then initializes the offerwall, sets its options, and adds its view to the wrapper
 * container. The layout is rebound whenever the SNS login state changes, and both the offerwall's
 * callback and a tap on the title pop the back stack.
 */
package com.evvatec.android.jarvis.component.point_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.eltetec.offerwall.EltetecOfferwall
import com.evvatec.android.jarvis.component.DeepLinkViewModel
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.SectionBinding as FragmentPointUpBinding
import app.member.snslogin.MemberViewModel

class PointUpFragment : Fragment() {
    var binding: FragmentPointUpBinding by viewLifecycle()
    private val activityViewModel: DeepLinkViewModel by activityViewModels()
    private val sharedViewModel: MemberViewModel by activityViewModels()
    private val offerwall = EltetecOfferwall.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPointUpBinding.inflate(inflater, container, false).apply {
            viewModel = sharedViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pass customer id
        val customerId = Firebase.auth.currentUser?.O() ?: 0
        offerwall.init(requireContext(), "YOUR_ELTETEC_PUBKEY", customerId.toString())

        // option
        offerwall.setOfferwallType(3)
        offerwall.setShowPermissionPopup(false)
        // The lambda given with the view runs the same popBackStack as the title, so leaving from
        // inside the offerwall returns to the previous destination.
        binding.wrapper.addView(offerwall.getEltetecOfferwallView(requireContext()) { findNavController().popBackStack() }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // title
        binding.title.setOnClickListener { findNavController().popBackStack() }

        // invalidateAll re-evaluates every binding expression whenever snsLoggedIn emits, and
        // observing with viewLifecycleOwner stops these updates once the view is destroyed.
        sharedViewModel.snsLoggedIn.observe(viewLifecycleOwner) { binding.invalidateAll() }
    }
}
