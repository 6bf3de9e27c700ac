/*
 * Carries the single integer argument "flags" between an Android Bundle and a typed object.
 * fromBundle copies the bundle into a private map and uses 0 when the key is missing. toBundle
 * writes the map back the same way, so a round trip keeps the value. The Builder fills its own
 * map, and build copies that map into a new instance. equals, hashCode and toString all read the
 * value through getFlags.
 */
package com.welteza.app.ui.favouritesFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FavouritesFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. fromBundle always stores "flags"; an instance from the Builder has it
   * only after setFlags.
   */
  private final HashMap arguments = new HashMap();

  private FavouritesFragmentArgs() {
  }

  private FavouritesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FavouritesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FavouritesFragmentArgs __result = new FavouritesFragmentArgs();
    // Set before any read, so values in the bundle that need this app's classes can be unpacked.
    bundle.setClassLoader(FavouritesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      // A missing key falls back to 0, so an empty Bundle yields getFlags() == 0.
      __result.arguments.put("flags", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getFlags() {
    // Unboxes the stored Integer; with no "flags" entry the cast of null throws
    // NullPointerException.
    return (int) arguments.get("flags");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("flags")) {
      int flags = (int) arguments.get("flags");
      __result.putInt("flags", flags);
    } else {
      // Writes 0 when the map lacks the key, which is the same default that fromBundle applies.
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
    FavouritesFragmentArgs that = (FavouritesFragmentArgs) object;
    // Key presence is compared before the values.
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
    // With flags 4 this gives 31 * 1 + 4 = 35; args that are equal share flags, so they share
    // hashes.
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "FavouritesFragmentArgs{"
        + "flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FavouritesFragmentArgs original) {
      // Copies the entries into the builder's own map, so later setFlags calls leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public FavouritesFragmentArgs build() {
      // The constructor copies the map, so setFlags calls made after build don't alter args that
      // were already built.
      FavouritesFragmentArgs result = new FavouritesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
      // Needs a prior setFlags or a copied original; otherwise unboxing null throws
      // NullPointerException.
      return (int) arguments.get("flags");
    }
  }
}
