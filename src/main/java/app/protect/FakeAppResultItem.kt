/*
 * Holds one scanned app's display data and status, with a RecyclerView diff callback and a flag
 * for items the user should act on.
 */
package app.protect

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DiffUtil
import com.evvatec.android.sdk.base.model.FakeAppResultStatus

data class FakeAppResultItem(
   val appName: String,
   val appIcon: Drawable,
   val packageId: String,
   val versionName: String,
   val status: FakeAppResultStatus,
   val isUserAllowed: Boolean,
) {
   /**
    * Rows match by packageId and count as unchanged only when every constructor field, icon
    * included, is equal.
    */
   class FakeAppResultItemDiffCallback : DiffUtil.ItemCallback<FakeAppResultItem>() {
      override fun areItemsTheSame(oldItem: FakeAppResultItem, newItem: FakeAppResultItem): Boolean {
         return oldItem.packageId == newItem.packageId
      }

      override fun areContentsTheSame(oldItem: FakeAppResultItem, newItem: FakeAppResultItem): Boolean {
         return oldItem == newItem
      }
   }

   /**
    * True only when the user has not allowed the app and its status is one of the four listed;
    * declared in the body, it is left out of equals.
    */
   val needsAttention = (
      !isUserAllowed &&
         status in listOf(
         FakeAppResultStatus.INVALID,
         FakeAppResultStatus.NOT_FOUND,
         FakeAppResultStatus.WARNING,
         FakeAppResultStatus.DANGER
      )
      )
}
