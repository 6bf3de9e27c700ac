/*
 * Carries one optional "sharingBet" argument for a navigation destination, converting it between a
 * Bundle and a typed object. fromBundle reads the bundle into a private name-to-value map, and
 * getSharingBet reads from that map. toBundle writes the map back under the same key. The Builder
 * fills its own map, and build copies it into a new instance. The literal key "sharingBet" ties
 * all of these together, so changing it in one place breaks the round trip.
 */
package com.welteza.app.ui.fenriNorFlow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.welteza.app.model.SharingBet;

import java.io.Serializable;
import java.util.HashMap;

public class FenriNorFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. A key that is present with a null value differs from an
   * absent key in equals, although both read as null through getSharingBet.
   */
  private final HashMap arguments = new HashMap();

  private FenriNorFragmentArgs() {
  }

  private FenriNorFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later puts on the Builder that supplied
    // them do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FenriNorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FenriNorFragmentArgs __result = new FenriNorFragmentArgs();
    // Gives the bundle the class loader that knows the app's SharingBet class. It must be set
    // before the get below, which may unmarshal that type.
    bundle.setClassLoader(FenriNorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("sharingBet")) {
      // The test depends only on the SharingBet class, never on the value, so every call takes the
      // same branch. A stored value of another type fails at the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(SharingBet.class) || Serializable.class.isAssignableFrom(SharingBet.class)) {
        SharingBet sharingBet = (SharingBet) bundle.get("sharingBet");
        __result.arguments.put("sharingBet", sharingBet);
      } else {
        throw new UnsupportedOperationException(SharingBet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is stored as an explicit null. As a result, every instance from fromBundle
      // has the key present, unlike one built without setSharingBet.
      __result.arguments.put("sharingBet", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SharingBet getSharingBet() {
    return (SharingBet) arguments.get("sharingBet");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sharingBet")) {
      SharingBet sharingBet = (SharingBet) arguments.get("sharingBet");
      // Casting null always succeeds, so a null value takes the parcelable branch whatever the
      // class implements. For example, fromBundle on an empty bundle followed by toBundle writes
      // "sharingBet" as a null parcelable.
      if (Parcelable.class.isAssignableFrom(SharingBet.class) || sharingBet == null) {
        __result.putParcelable("sharingBet", (Parcelable) Parcelable.class.cast(sharingBet));
      } else if (Serializable.class.isAssignableFrom(SharingBet.class)) {
        __result.putSerializable("sharingBet", (Serializable) Serializable.class.cast(sharingBet));
      } else {
        throw new UnsupportedOperationException(SharingBet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Still writes the key with null. A later fromBundle of this bundle therefore finds the key
      // present even though it was absent here.
      __result.putSerializable("sharingBet", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    FenriNorFragmentArgs that = (FenriNorFragmentArgs) object;
    // Key presence is compared before the value, so an absent key and a stored null are unequal.
    if (arguments.containsKey("sharingBet") != that.arguments.containsKey("sharingBet")) {
      return false;
    }
    if (getSharingBet() != null ? !getSharingBet().equals(that.getSharingBet()) : that.getSharingBet() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value feeds the hash, and null contributes 0. Both an absent key and a stored null
    // therefore hash to 31 * 1 + 0 = 31, which agrees with equals because unequal objects may
    // share a hash.
    result = 31 * result + (getSharingBet() != null ? getSharingBet().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FenriNorFragmentArgs{"
        + "sharingBet=" + getSharingBet()
        + "}";
  }

  /**
   * A new Builder starts with no key at all. The copy constructor keeps whatever keys the original
   * had, including an explicit null.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull FenriNorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FenriNorFragmentArgs build() {
      FenriNorFragmentArgs result = new FenriNorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSharingBet(@Nullable SharingBet sharingBet) {
      // Even a null argument makes the key present. The built instance is then unequal to one
      // built without calling this setter.
      this.arguments.put("sharingBet", sharingBet);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public SharingBet getSharingBet() {
      return (SharingBet) arguments.get("sharingBet");
    }
  }
}
