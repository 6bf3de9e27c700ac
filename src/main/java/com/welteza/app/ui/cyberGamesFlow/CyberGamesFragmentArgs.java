/*
 * Holds the integer navigation argument "flags" in a map and moves it between an Android Bundle
 * and this object. fromBundle always stores a value, using 0 when the key is absent, and toBundle
 * always writes the key, so a Bundle round trip keeps the value or fills in 0. Builder starts
 * empty or from a copy of an existing instance's map, and build passes its map to the private
 * constructor, which copies it. equals, hashCode and toString all read the value through getFlags.
 */
package com.welteza.app.ui.cyberGamesFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class CyberGamesFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "flags" is the only key ever put, stored as a boxed Integer.
   */
  private final HashMap arguments = new HashMap();

  private CyberGamesFragmentArgs() {
  }

  /**
   * Copies the entries, so later setFlags calls on the Builder do not reach an instance it already
   * built.
   */
  private CyberGamesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CyberGamesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CyberGamesFragmentArgs __result = new CyberGamesFragmentArgs();
    // Sets the class loader on the bundle before any value is read from it.
    bundle.setClassLoader(CyberGamesFragmentArgs.class.getClassLoader());
    // A missing key falls back to 0; for example, an empty Bundle gives getFlags() == 0.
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
    // The cast unboxes the stored Integer, so a flags entry must be present; fromBundle always
    // puts one.
    return (int) arguments.get("flags");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without a flags entry still writes 0, matching the fallback in fromBundle.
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
    CyberGamesFragmentArgs that = (CyberGamesFragmentArgs) object;
    // Checks that both maps agree on whether the key is present, then compares the values.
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
    // With flags 4 this gives 31 * 1 + 4 = 35, so equal flags give equal hashes, as equals
    // requires.
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "CyberGamesFragmentArgs{"
        + "flags=" + getFlags()
        + "}";
  }

  /**
   * Collects values in its own map; build copies them out, so one builder can produce several
   * independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    public Builder() {
    }

    @SuppressWarnings("unused")
    public Builder(@NonNull CyberGamesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CyberGamesFragmentArgs build() {
      CyberGamesFragmentArgs result = new CyberGamesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
      // Unboxes like the outer getFlags; a Builder made with the no-argument constructor holds no
      // value until setFlags is called.
      return (int) arguments.get("flags");
    }
  }
}
