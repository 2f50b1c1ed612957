/*
 * Packages the single optional vendor argument for the navigation action from the authentication
 * fragment to the vendor select dialog. The constructor puts the vendor, null or not, into a map.
 * getArguments turns that map into a Bundle, and the getter, equals and hashCode read from it. It
 * follows the same map-then-Bundle pattern as the confirm-dialog direction, with one key instead
 * of two.
 */
package rallelor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.parcelable.MobileVendor;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionAuthenticationFragmentToVendorSelectDialog implements NavDirections {
    public final HashMap arguments = new HashMap();
    public ActionAuthenticationFragmentToVendorSelectDialog(@Nullable MobileVendor selectedVendor) {
        // There is no null check here, so the key is always present and a null vendor is still
        // written to the Bundle.
        arguments.put("selectedVendor", selectedVendor);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("selectedVendor")) {
            MobileVendor selectedVendor = (MobileVendor) arguments.get("selectedVendor");
            // The branch depends on whether MobileVendor itself implements Parcelable, checked on
            // the class, so every instance takes the same path. A null value goes to putParcelable
            // and lands as a null entry under the key.
            if (Parcelable.class.isAssignableFrom(MobileVendor.class) || selectedVendor == null) {
                __outBundle.putParcelable("selectedVendor", (Parcelable) Parcelable.class.
                cast(selectedVendor));
            } else if (Serializable.class.isAssignableFrom(MobileVendor.class)) {
                __outBundle.putSerializable("selectedVendor", (Serializable) Serializable.class.
                cast(selectedVendor));
            } else {
                throw new UnsupportedOperationException(MobileVendor.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MobileVendor getSelectedVendor() {
        return (MobileVendor) arguments.get("selectedVendor");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionAuthenticationFragmentToVendorSelectDialog that = (ActionAuthenticationFragmentToVendorSelectDialog) obj;
        if (arguments.containsKey("selectedVendor") != that.arguments.containsKey("selectedVendor")) {
            return false;
        }
        // Null vendors on both sides compare equal; otherwise MobileVendor.equals decides.
        if (getSelectedVendor() != null ? !getSelectedVendor().equals(that.getSelectedVendor()) : that.getSelectedVendor() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSelectedVendor() != null ? getSelectedVendor().hashCode() : 0);
        // Example with a null vendor: 31*1+0 = 31, then 31*31 = 961 plus the action id.
        result = 31 * result + (int) (R.id.action_niceinfoAuthenticationFragment_to_niceinfoVendorSelectDialog);
        return result;
    }

    @Override
    public String toString() {
        return "ActionNiceinfoAuthenticationFragmentToNiceinfoVendorSelectDialog(actionId="
                + R.id.action_niceinfoAuthenticationFragment_to_niceinfoVendorSelectDialog
                + "){"
                + "selectedVendor=" + getSelectedVendor()
                + "}";
    }

    @Override
    public int getActionId() {
        // The same constant feeds hashCode and toString.
        return R.id.action_niceinfoAuthenticationFragment_to_niceinfoVendorSelectDialog;
    }
}
