/*
 * Holds navigation arguments for the SoltaNia screen, built from a Bundle that must carry a
 * non-null goods detail under the "goodsInfo" key. fromBundle checks and copies that entry into
 * the shared arguments map, and the getter, equality, hash and string methods all read it back
 * from there.
 */
package app.soltania;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoodsDetail;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SoltaNiaFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * Throws IllegalArgumentException when the key is absent or holds null, so a returned instance
   * always has goodsInfo set.
   */
  public static SoltaNiaFragmentArgs fromBundle(Bundle bundle) {
    SoltaNiaFragmentArgs __result = new SoltaNiaFragmentArgs();
    // The class loader must be set before reading, or a Parcelable goods detail may fail to
    // unparcel.
    bundle.setClassLoader(SoltaNiaFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("goodsInfo")) {
      GiftyShowGoodsDetail goodsInfo;
      // The goods detail type is fixed, so this check has the same result on every call; it only
      // guards the cast below.
      if (Parcelable.class.isAssignableFrom(GiftyShowGoodsDetail.class) || Serializable.class.isAssignableFrom(GiftyShowGoodsDetail.class)) {
        goodsInfo = (GiftyShowGoodsDetail)bundle.get("goodsInfo");
      } else {
        throw new UnsupportedOperationException(GiftyShowGoodsDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      if (goodsInfo == null) {
        throw new IllegalArgumentException("Argument \"goodsInfo\" is marked as non-null but was passed a null value.");
      }

      __result.arguments.put("goodsInfo", goodsInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"goodsInfo\" is missing and does not have an android:defaultValue");
    }

    return __result;
  }

  public GiftyShowGoodsDetail getGoodsInfo() {
    return (GiftyShowGoodsDetail)this.arguments.get("goodsInfo");
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && SoltaNiaFragmentArgs.class == other.getClass()) {
      SoltaNiaFragmentArgs that = (SoltaNiaFragmentArgs)other;
      // Instances differ if only one of them holds the key, even when the other's value is null.
      if (this.arguments.containsKey("goodsInfo") != that.arguments.containsKey("goodsInfo")) {
        return false;
      } else {
        // Null-safe comparison: two null goods details are equal, and a null never equals a
        // non-null one.
        if (this.getGoodsInfo() != null) {
          if (!this.getGoodsInfo().equals(that.getGoodsInfo())) {
            return false;
          }
        } else if (that.getGoodsInfo() != null) {
          return false;
        }

        return true;
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    int result = 1;
    // Matches equals: the hash depends only on the goods detail, with 0 for null, so equal
    // instances hash alike.
    result = 31 * result + (this.getGoodsInfo() != null ? this.getGoodsInfo().hashCode() : 0);
    return result;
  }

  public String toString() {
    return "SoltaNiaFragmentArgs{goodsInfo=" + this.getGoodsInfo() + "}";
  }
}
