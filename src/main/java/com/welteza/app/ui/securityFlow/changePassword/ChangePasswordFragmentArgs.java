/*
 * Carries one int argument, "flags", for the change-password screen, converting it between a
 * Bundle and a typed object. fromBundle reads the value and substitutes 0 if the key is missing,
 * and toBundle writes it out with the same default. Builder creates instances from code or from an
 * existing instance. The value lives in a private map under "flags", and equals, hashCode and
 * toString all read it from there.
 */
package com.welteza.app.ui.securityFlow.changePassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChangePasswordFragmentArgs implements NavArgs {
  /**
   * fromBundle always fills the "flags" entry, but a Builder that never had setFlags called
   * produces an instance without it.
   */
  private final HashMap arguments = new HashMap();

  private ChangePasswordFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChangePasswordFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so further changes to the Builder's map after build do not reach
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangePasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangePasswordFragmentArgs __result = new ChangePasswordFragmentArgs();
    // The loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(ChangePasswordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      // The missing key defaults to 0, so getFlags never finds an empty entry after fromBundle.
      __result.arguments.put("flags", 0);
    }
    return __result;
  }

  public int getFlags() {
    // Casting the stored value to int unboxes it; if "flags" is absent, that null unboxing throws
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
      // Same default as fromBundle, so an instance without the key comes back from a round trip
      // with 0.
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
    ChangePasswordFragmentArgs that = (ChangePasswordFragmentArgs) object;
    // A difference in whether the key is present makes the instances unequal, whatever their
    // values.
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
    // Example: flags 7 gives 31 * 1 + 7 = 38; large values wrap around as int arithmetic does.
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "ChangePasswordFragmentArgs{"
        + "flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(ChangePasswordFragmentArgs original) {
      // Copies the source instance's entries, so the source keeps its value whatever this builder
      // later sets.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChangePasswordFragmentArgs build() {
      ChangePasswordFragmentArgs result = new ChangePasswordFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    public int getFlags() {
      // Unboxing fails with NullPointerException if setFlags was never called on a builder made
      // with the empty constructor.
      return (int) arguments.get("flags");
    }
  }
}
