/*
 * Packages the arguments for the navigation action that leads from the authentication fragment to
 * its confirm dialog. The constructor stores an optional self-auth parameter and a required
 * self-auth response in a shared map. getArguments copies that map into a Bundle for the
 * navigation library, and the typed getters, equals, hashCode and toString all read from the same
 * map. AuthenticationConfirmDialogArgs.fromBundle reads the same two keys on the receiving side,
 * so the key strings must match in both places.
 */
package rallelor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthParam;
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthResponse;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionAuthenticationFragmentToConfirmDialog implements NavDirections {
    /**
     * Each key present in this map is written out by getArguments, and equals compares whether a
     * key is present as well as its value.
     */
    public final HashMap arguments = new HashMap();
    public ActionAuthenticationFragmentToConfirmDialog(@Nullable NiceSelfAuthParam authInfo,
            @NonNull NiceSelfAuthResponse authResponse) {
        // authInfo is stored even when null, so the key is always present and getArguments writes
        // it as a null entry.
        arguments.put("authInfo", authInfo);
        // If authResponse is null, this throws before it is stored, so no object with a null
        // response is ever built.
        if (authResponse == null) {
            throw new IllegalArgumentException("Argument \"authResponse\" is marked as non-null "
            + "but was passed a null value.");
        }
        arguments.put("authResponse", authResponse);    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("authInfo")) {
            NiceSelfAuthParam authInfo = (NiceSelfAuthParam) arguments.get("authInfo");
            // The isAssignableFrom test is made on the declared class, not on the value, so every
            // instance takes the same branch. A null value also takes the Parcelable branch and is
            // written as a null Parcelable, which fromBundle accepts for authInfo.
            if (Parcelable.class.isAssignableFrom(NiceSelfAuthParam.class) || authInfo == null) {
                __outBundle.putParcelable("authInfo", (Parcelable) Parcelable.class.
                cast(authInfo));
            } else if (Serializable.class.isAssignableFrom(NiceSelfAuthParam.class)) {
                __outBundle.putSerializable("authInfo", (Serializable) Serializable.class.
                cast(authInfo));
            } else {
                throw new UnsupportedOperationException(NiceSelfAuthParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("authResponse")) {
            NiceSelfAuthResponse authResponse = (NiceSelfAuthResponse) arguments.get("authResponse");
            // This makes the same choice as for authInfo. A null authResponse cannot reach this
            // point through the constructor, which rejects it.
            if (Parcelable.class.isAssignableFrom(NiceSelfAuthResponse.class) || authResponse == null) {
                __outBundle.putParcelable("authResponse", (Parcelable) Parcelable.class.
                cast(authResponse));
            } else if (Serializable.class.isAssignableFrom(NiceSelfAuthResponse.class)) {
                __outBundle.putSerializable("authResponse", (Serializable) Serializable.class.
                cast(authResponse));
            } else {
                throw new UnsupportedOperationException(NiceSelfAuthResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NiceSelfAuthParam getAuthInfo() {
        return (NiceSelfAuthParam) arguments.get("authInfo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NiceSelfAuthResponse getAuthResponse() {
        return (NiceSelfAuthResponse) arguments.get("authResponse");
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
        ActionAuthenticationFragmentToConfirmDialog that = (ActionAuthenticationFragmentToConfirmDialog) obj;
        if (arguments.containsKey("authInfo") != that.arguments.containsKey("authInfo")) {
            return false;
        }
        // Values are compared with equals, and null on both sides counts as equal.
        if (getAuthInfo() != null ? !getAuthInfo().equals(that.getAuthInfo()) : that.getAuthInfo() != null) {
            return false;
        }
        if (arguments.containsKey("authResponse") != that.arguments.containsKey("authResponse")) {
            return false;
        }
        if (getAuthResponse() != null ? !getAuthResponse().equals(that.getAuthResponse()) : that.getAuthResponse() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getAuthInfo() != null ? getAuthInfo().hashCode() : 0);
        result = 31 * result + (getAuthResponse() != null ? getAuthResponse().hashCode() : 0);
        // The action id is added last. Example with both arguments null: 31*1+0 = 31, then 31*31+0
        // = 961, then 31*961 = 29791 plus the id.
        result = 31 * result + (int) (R.id.action_niceinfoAuthenticationFragment_to_niceinfoAuthenticationConfirmDialog);
        return result;
    }

    @Override
    public String toString() {
        return "ActionNiceinfoAuthenticationFragmentToNiceinfoAuthenticationConfirmDialog(actionId="
                + R.id.action_niceinfoAuthenticationFragment_to_niceinfoAuthenticationConfirmDialog
                + "){"
                + "authInfo=" + getAuthInfo()
                + ", authResponse=" + getAuthResponse()
                + "}";
    }

    @Override
    public int getActionId() {
        // This is the navigation action this direction triggers, and hashCode and toString use the
        // same constant.
        return R.id.action_niceinfoAuthenticationFragment_to_niceinfoAuthenticationConfirmDialog;
    }
}
