/*
 * Parses and holds the one required navigation argument of the terms screen, a TermsFragment.Type.
 * fromBundle refuses a missing key, a Type that cannot be read from a bundle, or a null value.
 * Otherwise it stores the value in the arguments map, from which getType, equals, hashCode and
 * toString read.
 */
package com.evvatec.android.jarvis.component.terms;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class TermsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static TermsFragmentArgs fromBundle(Bundle bundle) {
    TermsFragmentArgs result = new TermsFragmentArgs();
    // The loader is set before bundle.get so that a parcelled or serialized Type resolves to this
    // app's class.
    bundle.setClassLoader(TermsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      if (Parcelable.class.isAssignableFrom(TermsFragment.Type.class) || Serializable.class.isAssignableFrom(TermsFragment.Type.class)) {
        TermsFragment.Type type = (TermsFragment.Type) bundle.get("type");
        if (type == null) {
          throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("type", type);
      } else {
        throw new UnsupportedOperationException(TermsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public TermsFragment.Type getType() {
    return (TermsFragment.Type) arguments.get("type");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TermsFragmentArgs that = (TermsFragmentArgs) object;
    // Key presence is compared before the value because get returns null both for an absent key
    // and for a stored null; containsKey tells those cases apart.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null type contributes 0, giving 31; any other type gives 31 plus the type's hash.
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TermsFragmentArgs{"
        + "type=" + getType()
        + "}";
  }
}
