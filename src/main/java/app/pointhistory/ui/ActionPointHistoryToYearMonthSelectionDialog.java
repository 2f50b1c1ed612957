/*
 * Carries the selected year-month from the point history screen to the year-month selection dialog
 * as a navigation action. The constructor stores the value in a map under the "selectedYearMonth"
 * key. getArguments copies it into a Bundle for the navigation library, and the receiving args
 * class reads it back under the same key. equals and hashCode compare the stored value, and
 * hashCode also mixes in the action id.
 */
package app.pointhistory.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.parcelable.YearMonth;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionPointHistoryToYearMonthSelectionDialog implements NavDirections {
    /**
     * Filled by the constructor, which puts "selectedYearMonth" even when the value is null.
     */
    public final HashMap arguments;

    public ActionPointHistoryToYearMonthSelectionDialog(YearMonth selectedYearMonth, Object marker) {
        this.arguments = new HashMap();
        this.arguments.put("selectedYearMonth", selectedYearMonth);
    }

    @Override
    public int getActionId() {
        return R.id.action_pointHistoryFragment_to_yearMonthSelectionDialog;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("selectedYearMonth")) {
            YearMonth selectedYearMonth = (YearMonth) this.arguments.get("selectedYearMonth");
            // A null value takes the Parcelable route whatever YearMonth implements, since
            // putParcelable accepts null. The class checks use the static type, so every non-null
            // value takes the same branch.
            if (Parcelable.class.isAssignableFrom(YearMonth.class) || selectedYearMonth == null) {
                result.putParcelable("selectedYearMonth", (Parcelable) Parcelable.class.cast(selectedYearMonth));
            } else if (Serializable.class.isAssignableFrom(YearMonth.class)) {
                result.putSerializable("selectedYearMonth", (Serializable) Serializable.class.cast(selectedYearMonth));
            } else {
                throw new UnsupportedOperationException(YearMonth.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    public YearMonth getSelectedYearMonth() {
        return (YearMonth) this.arguments.get("selectedYearMonth");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ActionPointHistoryToYearMonthSelectionDialog.class == o.getClass()) {
            ActionPointHistoryToYearMonthSelectionDialog that = (ActionPointHistoryToYearMonthSelectionDialog) o;
            // Two instances differ if only one has the key stored, even when both getters would
            // return null.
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
        // Starts at 1, folds in the value's hash, then adds the action id, so a null value gives
        // (31 + 0) * 31 + actionId.
        return (((1 * 31) + (getSelectedYearMonth() != null ? getSelectedYearMonth().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionPointHistoryFragmentToYearMonthSelectionDialog(actionId=" + getActionId() + "){selectedYearMonth=" + getSelectedYearMonth() + "}";
    }
}
