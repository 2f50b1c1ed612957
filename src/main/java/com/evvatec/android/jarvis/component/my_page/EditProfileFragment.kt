/*
 * Shows the profile-editing screen. The layout binds to a ListViewModel owned by this fragment and
 * a MemberViewModel shared across the activity. Four regions get one EditProfileClickListener
 * class, each with its own index. The screen also watches the shared model's snsLoggedIn, and it
 * pops itself off the back stack once the "isLoggedOut" result arrives as true.
 */
package com.evvatec.android.jarvis.component.my_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ScreenBinding as FragmentEditProfileBinding
import app.member.snslogin.MemberViewModel
import app.mypage.EditProfileClickListener
import app.mypage.ListViewModel
import app.ui.CompositeObserver
import com.evvatec.android.jarvis.component.observeResult
import com.evvatec.android.jarvis.component.viewLifecycle

class EditProfileFragment : Fragment() {
    private var binding by viewLifecycle<FragmentEditProfileBinding>()

    /**
     * Scoped to this fragment, so it is recreated when the fragment is.
     */
    val listViewModel = viewModels<ListViewModel>()
    private val editProfileViewModel: ListViewModel by listViewModel

    /**
     * Scoped to the activity, so other fragments in the same activity see the same instance and
     * its login state.
     */
    val myPageViewModel: MemberViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The inner binding shadows the property; it is fully set up before being handed to the
        // delegate.
        binding = run {
            val binding = FragmentEditProfileBinding.inflate(inflater, container, false)

            binding.listViewModel = editProfileViewModel
            binding.viewModel = myPageViewModel
            // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating
            // once the view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner

            binding
        }

        // Leave this screen once the logout has gone through
        observeResult<Boolean>("isLoggedOut") {
            // Comparing with true treats both false and null as "stay on this screen".
            if(it == true)
                NavHostFragment.findNavController(this).popBackStack()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index selects the action of the shared click listener
        binding.header.iconView.setOnClickListener(
            EditProfileClickListener(
                this@EditProfileFragment,
                0
            )
        )


        binding.subtitle.setOnClickListener(
            EditProfileClickListener(
                this@EditProfileFragment,
                1
            )
        )



        binding.topContainer.setOnClickListener(
            EditProfileClickListener(
                this@EditProfileFragment,
                2
            )
        )

        binding.bottomContainer.setOnClickListener(
            EditProfileClickListener(this@EditProfileFragment, 3)
        )


        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // isn't added twice when the view is rebuilt.
        myPageViewModel.snsLoggedIn.observe(
            viewLifecycleOwner,
            CompositeObserver(this@EditProfileFragment)
        )
    }

}
