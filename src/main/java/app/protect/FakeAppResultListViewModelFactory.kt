/*
 * Builds each tab's FakeAppResultListViewModel from the shared result flow and the serialized
 * filter in the fragment's arguments.
 */
package app.protect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evvatec.android.jarvis.component.app_protect.FakeAppResultListViewModel

class FakeAppResultListViewModelFactory(
    private val fragment: FakeAppResultListFragment
) : ViewModelProvider.Factory {
    /**
     * It ignores modelClass and always returns FakeAppResultListViewModel, whatever class is asked
     * for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FakeAppResultListViewModel(
            fragment.viewModel.resultFlow,
            fragment.requireArguments().getSerializable("filter") as FakeAppResultListViewModel.FakeAppFilter
        ) as T
}
