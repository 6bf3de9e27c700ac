/*
 * Holds one optional int argument, flags, which defaults to 0 and is kept in a raw HashMap under
 * the key "flags". fromBundle reads it from a Bundle, toBundle writes it back, and the nested
 * Builder makes instances through build by copying its map.
 */
package com.welteza.app.ui.othersFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OthersFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OthersFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OthersFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OthersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OthersFragmentArgs __result = new OthersFragmentArgs();
    // Sets the class loader before reading, as with other Bundle-backed argument classes.
    bundle.setClassLoader(OthersFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      // A missing key is stored as an explicit 0, so every instance from fromBundle holds a flags
      // entry.
      __result.arguments.put("flags", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getFlags() {
    Object flags = arguments.get("flags");
    // Returns 0 when the entry is missing, which is the case for an instance built from the
    // no-argument Builder without a setFlags call.
    return flags == null ? 0 : (int) flags;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("flags")) {
      int flags;
      flags = (int) arguments.get("flags");
      __result.putInt("flags", flags);
    } else {
      // Flags is always written, so a later fromBundle sees the same value.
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
    OthersFragmentArgs that = (OthersFragmentArgs) object;
    // An instance with no flags entry is not equal to one holding 0, although getFlags returns 0
    // for both.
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
    // Example: flags of 5 gives 31*1+5 = 36.
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "OthersFragmentArgs{"
        + "flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OthersFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public OthersFragmentArgs build() {
      // The constructor copies the map, so further setFlags calls on this Builder do not change
      // the result.
      OthersFragmentArgs result = new OthersFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
      // Casts with no default, so if setFlags was never called, unboxing the missing entry throws
      // NullPointerException.
      return (int) arguments.get("flags");
    }
  }
}
