package britevex.viewmodel

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.navigateTo
import app.util.DeepLinkBuilder
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.event.EventBriteVexFragment
import com.evvatec.android.jarvis.component.event.EventBriteVexViewModelFactory
import kotlinx.coroutines.launch

/**
 * The catch-care event screen's clicks: 0 back, 1 share the event, 2 the history (shown once joined),
 * 3 join (a member not signed in is sent to the sign-in first).
 */
class EventClickListener(private val fragment: EventBriteVexFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // the screen's own view model: the same store and factory as the fragment's
        val viewModel = ViewModelProvider(fragment, EventBriteVexViewModelFactory(fragment))[ListModel::class.java]
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            1 -> viewModel.buildDeepLink()
            2 -> fragment.findNavController().navigate(R.id.eventBriteVexHistoryFragment)
            3 -> if (fragment.hostViewModel.snsLoggedIn.value == true) {
                viewModel.viewModelScope.launch { joinBriteVex(viewModel) }
            } else {
                fragment.findNavController().navigateTo(DeepLinkBuilder.buildSnsLoginUri(false))
            }
        }
    }
}
