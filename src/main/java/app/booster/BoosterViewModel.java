/*
 * Navigation arguments carrying one required long, "freed_bytes", which fromBundle reads from a
 * Bundle and stores in an untyped map. equals, hashCode and toString all read the value through
 * getFreedBytes. They therefore expect the key to be present, which fromBundle ensures.
 */
package app.booster;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BoosterViewModel implements NavArgs {
    public final HashMap values = new HashMap();

    public static BoosterViewModel fromBundle(Bundle bundle) {
        BoosterViewModel args = new BoosterViewModel();
        // The class loader is set before any read so the bundle can unparcel its contents.
        bundle.setClassLoader(BoosterViewModel.class.getClassLoader());
        // containsKey is checked because getLong returns 0 for an absent key, which could not be
        // told apart from a real 0.
        if (bundle.containsKey("freed_bytes")) {
            long freedBytes = bundle.getLong("freed_bytes");
            args.values.put("freed_bytes", freedBytes);
            return args;
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"freed_bytes\" is missing and does not have an android:defaultValue");
        }
    }

    public long getFreedBytes() {
        // Unboxes the stored Long, so a map without the key throws NullPointerException here.
        return (Long) this.values.get("freed_bytes");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && BoosterViewModel.class == o.getClass()) {
            BoosterViewModel other = (BoosterViewModel) o;
            // Two objects differ if only one holds the key; if both hold it, their long values
            // decide.
            if (this.values.containsKey("freed_bytes") != other.values.containsKey("freed_bytes")) {
                return false;
            } else {
                return this.getFreedBytes() != other.getFreedBytes() ? false : true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit value into an int the way Long.hashCode does, then adds 31; 1L gives
        // 32.
        return 31 + (int) (this.getFreedBytes() ^ this.getFreedBytes() >>> 32);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BoosterCompletedDialogArgs{freedBytes=");
        builder.append(this.getFreedBytes());
        builder.append("}");
        return builder.toString();
    }

}
