/*
 * Carries one int argument, "flags", for the secret screen, converting it between a Bundle and a
 * typed object. fromBundle reads the value from a Bundle and falls back to 0 when the key is
 * absent, and toBundle writes it back with the same default. Builder assembles instances in code.
 * Each instance keeps the value in a private map under the key "flags", and equals, hashCode and
 * toString all derive from that single entry.
 */
package com.welteza.app.ui.secretFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SecretFragmentArgs implements NavArgs {
  /**
   * fromBundle always stores "flags" here, but an instance from a Builder whose setFlags was never
   * called has no entry.
   */
  private final HashMap arguments = new HashMap();

  private SecretFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SecretFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later setFlags calls on the same
    // Builder leave instances it already built unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SecretFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SecretFragmentArgs __result = new SecretFragmentArgs();
    // The loader is set before the first read from the bundle.
    bundle.setClassLoader(SecretFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      // A missing key becomes 0, so getFlags on any fromBundle result always has a value to unbox.
      __result.arguments.put("flags", 0);
    }
    return __result;
  }

  public int getFlags() {
    // Unboxes the stored Integer; with no "flags" entry, unboxing null throws
    // NullPointerException.
    return (int) arguments.get("flags");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("flags")) {
      int flags = (int) arguments.get("flags");
      __outBundle.putInt("flags", flags);
    } else {
      // Uses the same default of 0 as fromBundle, so a Bundle round trip of an instance without
      // the key yields 0.
      __outBundle.putInt("flags", 0);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SecretFragmentArgs that = (SecretFragmentArgs) object;
    // Instances that differ only in whether the key is present are already unequal here, before
    // any values are compared.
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
    // Example: flags 4 gives 31 * 1 + 4 = 35; values near Integer.MAX_VALUE wrap in int
    // arithmetic.
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "SecretFragmentArgs{"
        + "flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(SecretFragmentArgs original) {
      // Copies the original's entries, so setFlags on this builder does not change the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SecretFragmentArgs build() {
      SecretFragmentArgs result = new SecretFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    /**
     * Needs setFlags to have been called when the builder came from the no-argument constructor,
     * or unboxing null throws NullPointerException.
     */
    public int getFlags() {
      return (int) arguments.get("flags");
    }
  }
}
