/*
 * Rebuilds the arguments delivered to the authentication confirm dialog from a navigation Bundle.
 * fromBundle is the only path that fills the map: it checks each key, casts the stored value and
 * enforces which values may be null. The getters, equals, hashCode and toString then read that
 * map. The keys authInfo and authResponse must match those written by
 * ActionAuthenticationFragmentToConfirmDialog.
 */
package rallelor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthParam;
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthResponse;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AuthenticationConfirmDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();
    /**
     * The map starts empty, and the getters return null until fromBundle fills it.
     */
    public AuthenticationConfirmDialogArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static AuthenticationConfirmDialogArgs fromBundle(@NonNull Bundle bundle) {
        AuthenticationConfirmDialogArgs __result = new AuthenticationConfirmDialogArgs();
        // The class loader is set before any get, so custom Parcelable values can be resolved when
        // the Bundle is unparcelled.
        bundle.setClassLoader(AuthenticationConfirmDialogArgs.class.getClassLoader());
        if (bundle.containsKey("authInfo")) {
            NiceSelfAuthParam authInfo;
            // This is checked on the class, not the value, so every call gets the same result. The
            // cast throws ClassCastException if the stored object has another type.
            if (Parcelable.class.isAssignableFrom(NiceSelfAuthParam.class) || Serializable.class.isAssignableFrom(NiceSelfAuthParam.class)) {
                authInfo = (NiceSelfAuthParam) bundle.get("authInfo");
            } else {
                throw new UnsupportedOperationException(NiceSelfAuthParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key with a null value is accepted for authInfo, matching the sender, which
            // also allows null.
            __result.arguments.put("authInfo", authInfo);
        } else {
            // The key itself must be present even though its value may be null. Because authInfo
            // is checked first, a Bundle missing both keys reports authInfo.
            throw new IllegalArgumentException("Required argument \"authInfo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("authResponse")) {
            NiceSelfAuthResponse authResponse;
            if (Parcelable.class.isAssignableFrom(NiceSelfAuthResponse.class) || Serializable.class.isAssignableFrom(NiceSelfAuthResponse.class)) {
                authResponse = (NiceSelfAuthResponse) bundle.get("authResponse");
            } else {
                throw new UnsupportedOperationException(NiceSelfAuthResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Unlike authInfo, a present but null authResponse is rejected.
            if (authResponse == null) {
                throw new IllegalArgumentException("Argument \"authResponse\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("authResponse", authResponse);
        } else {
            // A missing authResponse fails here after authInfo has already been read into the
            // unreturned result.
            throw new IllegalArgumentException("Required argument \"authResponse\" is missing and does not have an android:defaultValue");
        }
        return __result;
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
        AuthenticationConfirmDialogArgs that = (AuthenticationConfirmDialogArgs) obj;
        if (arguments.containsKey("authInfo") != that.arguments.containsKey("authInfo")) {
            return false;
        }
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
        // No action id is mixed in, so with both values null the hash is 31*(31*1+0)+0 = 961.
        result = 31 * result + (getAuthResponse() != null ? getAuthResponse().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NiceinfoAuthenticationConfirmDialogArgs{"
                + "authInfo=" + getAuthInfo()
                + ", authResponse=" + getAuthResponse()
                + "}";
    }
}
