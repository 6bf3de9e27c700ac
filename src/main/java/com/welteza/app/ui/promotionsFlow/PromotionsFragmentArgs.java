/*
 * Holds the two optional navigation arguments of the promotions screen, promocode and flags, in a
 * string-keyed map, and moves them to and from an Android Bundle. fromBundle and toBundle both
 * fill in an empty string and 0 for absent keys. A Builder, however, only holds keys that were
 * explicitly set. equals, hashCode and toString all read through the getters, so they need both
 * keys present.
 */
package com.welteza.app.ui.promotionsFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PromotionsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value. The keys "promocode" and "flags" must match the
   * Bundle keys used below.
   */
  private final HashMap arguments = new HashMap();

  private PromotionsFragmentArgs() {
  }

  private PromotionsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes to the Builder's map do
    // not reach an already built instance.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PromotionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PromotionsFragmentArgs __result = new PromotionsFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(PromotionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("promocode")) {
      String promocode;
      // getString can yield null if the key is present with a null value. The equals and hashCode
      // methods below tolerate a null promocode.
      promocode = bundle.getString("promocode");
      __result.arguments.put("promocode", promocode);
    } else {
      __result.arguments.put("promocode", "");
    }
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      __result.arguments.put("flags", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPromocode() {
    return (String) arguments.get("promocode");
  }

  @SuppressWarnings("unchecked")
  public int getFlags() {
    // Unboxes the stored Integer, so the "flags" key must exist. fromBundle always puts it, but a
    // Builder puts it only when setFlags was called.
    return (int) arguments.get("flags");
  }

  @NonNull
  public Bundle toBundle() {
    // Absent keys are written as their defaults. For example, new
    // Builder().setPromocode("A").build().toBundle() yields promocode "A" and flags 0.
    Bundle __result = new Bundle();
    if (arguments.containsKey("promocode")) {
      String promocode = (String) arguments.get("promocode");
      __result.putString("promocode", promocode);
    } else {
      __result.putString("promocode", "");
    }
    if (arguments.containsKey("flags")) {
      int flags = (int) arguments.get("flags");
      __result.putInt("flags", flags);
    } else {
      __result.putInt("flags", 0);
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
    PromotionsFragmentArgs that = (PromotionsFragmentArgs) object;
    // Key presence is compared before the values, so two instances differ if only one of them
    // holds a key.
    if (arguments.containsKey("promocode") != that.arguments.containsKey("promocode")) {
      return false;
    }
    if (getPromocode() != null ? !getPromocode().equals(that.getPromocode()) : that.getPromocode() != null) {
      return false;
    }
    if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
      return false;
    }
    if (getFlags() != that.getFlags()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds each field with factor 31. For a null promocode and flags 2 this
    // gives 31*(31*1+0)+2 = 963.
    result = 31 * result + (getPromocode() != null ? getPromocode().hashCode() : 0);
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "PromotionsFragmentArgs{"
        + "promocode=" + getPromocode()
        + ", flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(PromotionsFragmentArgs original) {
      // Starts from a copy of the existing instance's entries, so setters change the copy only.
      arguments.putAll(original.arguments);
    }

    @NonNull
    public PromotionsFragmentArgs build() {
      PromotionsFragmentArgs result = new PromotionsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPromocode(@NonNull String promocode) {
      arguments.put("promocode", promocode);
      return this;
    }

    @NonNull
    public Builder setFlags(int flags) {
      arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPromocode() {
      return (String) arguments.get("promocode");
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
      // Throws NullPointerException on unboxing if setFlags has not been called on this Builder or
      // on the instance it was copied from.
      return (int) arguments.get("flags");
    }
  }
}
