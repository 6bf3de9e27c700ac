/*
 * Carries one integer navigation argument, "flags", between an Android Bundle and a typed object.
 * fromBundle reads the Bundle into a private map and uses 0 when the key is absent. toBundle
 * writes the map back the same way. The Builder fills its own map and hands it to a private
 * constructor that copies it. equals, hashCode and toString all derive from the flags value.
 */
package com.welteza.app.ui.sportGamesTvFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * @noinspection ALL
 */
public class SportGamesTvFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; after fromBundle it always holds a "flags" entry.
   */
  private final HashMap arguments = new HashMap();

  private SportGamesTvFragmentArgs() {
  }

  private SportGamesTvFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that supplied this map do not
    // change the built object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SportGamesTvFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SportGamesTvFragmentArgs __result = new SportGamesTvFragmentArgs();
    // Set before reading so that any class stored in the Bundle resolves with this app's class
    // loader.
    bundle.setClassLoader(SportGamesTvFragmentArgs.class.getClassLoader());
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
  public int getFlags() {
    // Unboxes the stored Integer, so it needs a flags entry: fromBundle always adds one, but a
    // Builder adds one only after setFlags.
    return (int) arguments.get("flags");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("flags")) {
      int flags;
      flags = (int) arguments.get("flags");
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
    SportGamesTvFragmentArgs that = (SportGamesTvFragmentArgs) object;
    if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
      return false;
    }
    // Both sides were checked for the key just above, so this compares the unboxed values
    // directly.
    if (getFlags() != that.getFlags()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For flags 5 the hash is 31 * 1 + 5 = 36.
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "SportGamesTvFragmentArgs{"
        + "flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull SportGamesTvFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SportGamesTvFragmentArgs build() {
      SportGamesTvFragmentArgs result = new SportGamesTvFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
      // Same unboxing as the outer getter: a Builder made with the no-argument constructor has no
      // flags entry until setFlags is called.
      return (int) arguments.get("flags");
    }
  }
}
