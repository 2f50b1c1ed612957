package rallelor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.evvatec.android.jarvis.model.parcelable.MobileVendor;

/** The vendor selection dialog's argument: the vendor chosen so far, written as "selectedVendor" by the action. */
public class VendorSelectDialogArgs implements NavArgs {
    @Nullable
    private final MobileVendor vendor;

    private VendorSelectDialogArgs(@Nullable MobileVendor vendor) {
        this.vendor = vendor;
    }

    @NonNull
    public static VendorSelectDialogArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(VendorSelectDialogArgs.class.getClassLoader());
        return new VendorSelectDialogArgs((MobileVendor) bundle.getParcelable("selectedVendor"));
    }

    @Nullable
    public MobileVendor getVendor() {
        return vendor;
    }
}
