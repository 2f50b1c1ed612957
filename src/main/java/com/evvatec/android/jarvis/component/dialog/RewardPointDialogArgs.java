/*
 * Parses and holds four navigation arguments of the reward point dialog: two boolean flags, a
 * RewardType and an int point count. fromBundle fills the arguments map key by key. The two flags
 * fall back to true when absent, while rewardType and rewardPoint are required and throw
 * IllegalArgumentException when missing; a null rewardType is also refused. The getters unbox
 * straight from the map, and equals, hashCode and toString read through them.
 */
package com.evvatec.android.jarvis.component.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RewardPointDialogArgs implements NavArgs {
  /**
   * Holds boxed Boolean and Integer values next to the RewardType. Three of the getters unbox
   * these values, so a key removed from the map makes them throw NullPointerException instead of
   * returning a default.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static RewardPointDialogArgs fromBundle(Bundle bundle) {
    RewardPointDialogArgs result = new RewardPointDialogArgs();
    bundle.setClassLoader(RewardPointDialogArgs.class.getClassLoader());
    if (bundle.containsKey("needToAuthentication")) {
      boolean needToAuthentication;
      // getBoolean returns false when the key holds a value of another type, so only an absent key
      // takes the true default below.
      needToAuthentication = bundle.getBoolean("needToAuthentication");
      result.arguments.put("needToAuthentication", needToAuthentication);
    } else {
      // An absent flag defaults to true; the same rule applies to needToShowRecommend.
      result.arguments.put("needToAuthentication", true);
    }
    if (bundle.containsKey("needToShowRecommend")) {
      boolean needToShowRecommend;
      needToShowRecommend = bundle.getBoolean("needToShowRecommend");
      result.arguments.put("needToShowRecommend", needToShowRecommend);
    } else {
      result.arguments.put("needToShowRecommend", true);
    }
    if (bundle.containsKey("rewardType")) {
      if (Parcelable.class.isAssignableFrom(RewardPointDialog.RewardType.class) || Serializable.class.isAssignableFrom(RewardPointDialog.RewardType.class)) {
        RewardPointDialog.RewardType rewardType = (RewardPointDialog.RewardType) bundle.get("rewardType");
        if (rewardType == null) {
          throw new IllegalArgumentException("Argument \"rewardType\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("rewardType", rewardType);
      } else {
        throw new UnsupportedOperationException(RewardPointDialog.RewardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"rewardType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("rewardPoint")) {
      int rewardPoint;
      // getInt likewise yields 0 for a value of the wrong type. Only a missing key is treated as
      // an error.
      rewardPoint = bundle.getInt("rewardPoint");
      result.arguments.put("rewardPoint", rewardPoint);
    } else {
      throw new IllegalArgumentException("Required argument \"rewardPoint\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public boolean getNeedToAuthentication() {
    return (boolean) arguments.get("needToAuthentication");
  }

  @SuppressWarnings("unchecked")
  public boolean getNeedToShowRecommend() {
    return (boolean) arguments.get("needToShowRecommend");
  }

  @SuppressWarnings("unchecked")
  public RewardPointDialog.RewardType getRewardType() {
    return (RewardPointDialog.RewardType) arguments.get("rewardType");
  }

  @SuppressWarnings("unchecked")
  public int getRewardPoint() {
    return (int) arguments.get("rewardPoint");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RewardPointDialogArgs that = (RewardPointDialogArgs) object;
    if (arguments.containsKey("needToAuthentication") != that.arguments.containsKey("needToAuthentication")) {
      return false;
    }
    // The primitive fields are compared by value after unboxing, unlike rewardType, which goes
    // through a null-safe equals.
    if (getNeedToAuthentication() != that.getNeedToAuthentication()) {
      return false;
    }
    if (arguments.containsKey("needToShowRecommend") != that.arguments.containsKey("needToShowRecommend")) {
      return false;
    }
    if (getNeedToShowRecommend() != that.getNeedToShowRecommend()) {
      return false;
    }
    if (arguments.containsKey("rewardType") != that.arguments.containsKey("rewardType")) {
      return false;
    }
    if (getRewardType() != null ? !getRewardType().equals(that.getRewardType()) : that.getRewardType() != null) {
      return false;
    }
    if (arguments.containsKey("rewardPoint") != that.arguments.containsKey("rewardPoint")) {
      return false;
    }
    if (getRewardPoint() != that.getRewardPoint()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each flag adds 1 or 0, and rewardPoint adds its raw int. For example, true, true, a null
    // type and 5 points give 32, then 993, then 30783, then 31*30783+5 = 954278. Large values wrap
    // silently in int arithmetic.
    result = 31 * result + (getNeedToAuthentication() ? 1 : 0);
    result = 31 * result + (getNeedToShowRecommend() ? 1 : 0);
    result = 31 * result + (getRewardType() != null ? getRewardType().hashCode() : 0);
    result = 31 * result + getRewardPoint();
    return result;
  }

  @Override
  public String toString() {
    return "RewardPointDialogArgs{"
        + "needToAuthentication=" + getNeedToAuthentication()
        + ", needToShowRecommend=" + getNeedToShowRecommend()
        + ", rewardType=" + getRewardType()
        + ", rewardPoint=" + getRewardPoint()
        + "}";
  }
}
