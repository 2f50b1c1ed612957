/*
 * Binds a fixed list of mobile vendors to rows, marking each row checked and activated when the
 * selection tracker holds its vendor.
 */
package ui.vendor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VendorBinding
import com.evvatec.android.jarvis.model.parcelable.MobileVendor

class VendorSelectionAdapter(
        context: Context
) : RecyclerView.Adapter<VendorSelectionAdapter.VendorViewHolder>() {
    companion object {
        /**
         * The order of this list fixes each vendor's adapter position.
         */
        val VENDORS = arrayListOf(
                MobileVendor("SKT", "SKT"),
                MobileVendor("KT", "KT"),
                MobileVendor("LG", "LG U+"),
                MobileVendor("SKT_MVNO", "SKT 알뜰폰"),
                MobileVendor("KT_MVNO", "KT 알뜰폰"),
                MobileVendor("LG_MVNO", "U+ 알뜰폰"))
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Must be assigned before the first bind, or onBindViewHolder throws on the uninitialized
     * property.
     */
    lateinit var selectionTracker: SelectionTracker<MobileVendor>

    override fun getItemCount() = VENDORS.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorViewHolder
            = VendorViewHolder(VendorBinding.inflate(
            inflater,
            parent,
            false))

    override fun onBindViewHolder(holder: VendorViewHolder, position: Int) {
        // An out-of-range position binds nothing and leaves the holder's previous values in place.
        VENDORS.getOrNull(position)?.let {
            val isSelected = selectionTracker.isSelected(it)

            holder.binding.selectedPosition = position
            holder.binding.vendor = it
            holder.binding.checked = isSelected
            // Mirrors the selection onto the root's activated state as well as onto the bound
            // checked flag.
            holder.binding.root.isActivated = isSelected
            // Applies the bindings now, so a recycled row does not show its old vendor for a
            // frame.
            holder.binding.executePendingBindings()
        }
    }

    class VendorViewHolder(val binding: VendorBinding)
        : RecyclerView.ViewHolder(binding.root)
}
