/*
 * Rebuilds the selection dialog's argument from the Bundle written by the point history navigation
 * action, using the same "selectedYearMonth" key. fromBundle is the only place here that fills the
 * map, and it requires the key to be present. getSelectedYearMonth then returns the stored value,
 * and equals, hashCode and toString work from that value.
 */
package app.pointhistory.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvatec.android.jarvis.model.parcelable.YearMonth;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class YearMonthSelectionDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static YearMonthSelectionDialogArgs fromBundle(Bundle bundle) {
        YearMonthSelectionDialogArgs result = new YearMonthSelectionDialogArgs();
        // Setting the class loader before the read lets the Bundle unmarshal the app's YearMonth
        // type.
        bundle.setClassLoader(YearMonthSelectionDialogArgs.class.getClassLoader());
        if (bundle.containsKey("selectedYearMonth")) {
            YearMonth selectedYearMonth;
            if (!Parcelable.class.isAssignableFrom(YearMonth.class) && !Serializable.class.isAssignableFrom(YearMonth.class)) {
                throw new UnsupportedOperationException(YearMonth.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is accepted and stored, so the getter can
            // return null even though the argument is required.
            selectedYearMonth = (YearMonth) bundle.get("selectedYearMonth");
            result.arguments.put("selectedYearMonth", selectedYearMonth);
            return result;
        }
        // Reached only when the key is absent from the Bundle.
        throw new IllegalArgumentException("Required argument \"selectedYearMonth\" is missing and does not have an android:defaultValue");
    }

    public YearMonth getSelectedYearMonth() {
        return (YearMonth) this.arguments.get("selectedYearMonth");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && YearMonthSelectionDialogArgs.class == o.getClass()) {
            YearMonthSelectionDialogArgs that = (YearMonthSelectionDialogArgs) o;
            if (this.arguments.containsKey("selectedYearMonth") != that.arguments.containsKey("selectedYearMonth")) {
                return false;
            }
            if (getSelectedYearMonth() == null ? that.getSelectedYearMonth() == null : getSelectedYearMonth().equals(that.getSelectedYearMonth())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Unlike the action's hash, this mixes in no action id. A null value gives 31; otherwise
        // the result is 31 plus the value's hash.
        return 31 + (getSelectedYearMonth() != null ? getSelectedYearMonth().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder().append("YearMonthSelectionDialogArgs{");
        append.append("selectedYearMonth=");
        append.append(getSelectedYearMonth());
        append.append("}");
        return append.toString();
    }
}
