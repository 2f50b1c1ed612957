/*
 * Tracks a position in a changing list of app results and exposes the item at that position and
 * first/last flags as LiveData.
 */
package app.protect

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map

internal class DetectedDangerAppsViewModel(dangerAppList: Flow<List<FakeAppResultItem>>) : ViewModel() {
   val currentIndex: MutableStateFlow<Int> = MutableStateFlow(0)

   val currentItem: LiveData<FakeAppResultItem> = currentIndex
      .combineTransform(dangerAppList) { index, dangerAppList ->
         when {
            // If the list shrinks from 4 items to 2 while the index is 3, the index is clamped to
            // 1 and nothing is emitted; that StateFlow change reruns the combine, which emits item
            // 1. An empty list leaves the index as is and emits nothing.
            index > dangerAppList.lastIndex -> {
               if (dangerAppList.isNotEmpty()) {
                  currentIndex.value = dangerAppList.lastIndex
               }
            }
            else -> emit(dangerAppList[index])
         }
      }
      .asLiveData()

   val isFirstItem: LiveData<Boolean> = currentIndex
      .map { it == 0 }
      .asLiveData()

   /**
    * lastIndex is -1 for an empty list, so this is false then.
    */
   val isLastItem: LiveData<Boolean> =
      currentIndex
         .combine(dangerAppList) { index, dangerAppList -> index == dangerAppList.lastIndex }
         .asLiveData()
}
