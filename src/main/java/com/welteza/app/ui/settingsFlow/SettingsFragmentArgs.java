/*
 * Converts the settings destination's arguments, an int "flags" and an optional MainNavCmdBundle,
 * between a Bundle and a typed object. fromBundle fills a private map; it always sets flags, using
 * 0 when the key is missing, but adds the navigation bundle only when its key exists. The getters
 * read that map, and toBundle writes it back, always emitting flags. The Builder assembles its own
 * map in one of three ways: empty, copied from existing arguments, or seeded with a required
 * non-null MainNavCmdBundle. build then copies that map into a new instance.
 */
package com.welteza.app.ui.settingsFlow;

import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingsFragmentArgs implements NavArgs {
  /**
   * Holds boxed values by name. "flags" is stored as an Integer, and the readers unbox it.
   */
  private final HashMap arguments = new HashMap();

  private SettingsFragmentArgs() {
  }

  private SettingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingsFragmentArgs __result = new SettingsFragmentArgs();
    // Must come before the get below so the bundle can resolve the app's MainNavCmdBundle class
    // while unmarshalling.
    bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flags")) {
      int flags;
      // Read only after the containsKey check. Both branches store a value, so flags is always
      // present in arguments produced here.
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      __result.arguments.put("flags", 0);
    }
    // Unlike flags, a missing navigation bundle leaves the key out entirely. getMainNavCmdBundle
    // then returns null, and toBundle writes nothing for it.
    if (bundle.containsKey("mainNavCmdBundle")) {
        // The cast throws ClassCastException if a value of another type is stored under this key.
        MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
        __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }
    return __result;
  }

  public int getFlags() {
    // Unboxes the stored value. A missing "flags", as after a Builder without setFlags, reads
    // as 0, the same default as fromBundle.
    if (!arguments.containsKey("flags")) {
      return 0;
    }
    return (int) arguments.get("flags");
  }

  /**
   * The navigation bundle of the screen, or null when the arguments were built without one.
   */
  @Nullable
  public MainNavCmdBundle getMainNavCmdBundle() {
      return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Flags is written even when absent, as 0. The resulting bundle always carries the key, and
    // fromBundle reads back the same number.
    if (arguments.containsKey("flags")) {
      int flags = (int) arguments.get("flags");
      __result.putInt("flags", flags);
    } else {
      __result.putInt("flags", 0);
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
        MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        // The class test is fixed for the type, so every non-null value takes the same branch. A
        // null value is written as a null parcelable.
        if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
            __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
        } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
            __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
        } else {
            throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
    SettingsFragmentArgs that = (SettingsFragmentArgs) object;
    // Presence is checked before the value. Arguments from a Builder that never called setFlags
    // therefore differ from ones holding an explicit 0, although both report 0.
    if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
      return false;
    }
    if (getFlags() != that.getFlags()) {
      return false;
    }
    if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
      return false;
    }
    if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, flags 4 gives 31 * 1 + 4 = 35 before the navigation bundle is mixed in.
    result = 31 * result + getFlags();
    // A null navigation bundle adds 0, so flags 4 with no bundle hashes to 31 * 35 = 1085.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsFragmentArgs{"
        + "flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies every key of the given arguments, so the distinction between an absent entry and one
     * holding a default value is kept.
     */
    public Builder(@NonNull SettingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // The annotation does not stop a null at run time, so this check enforces it. After this
        // check the key is always present with a non-null value.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @NonNull
    public SettingsFragmentArgs build() {
      SettingsFragmentArgs result = new SettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlags(int flags) {
      // The int is autoboxed into the map, and getFlags on the built arguments unboxes it.
      this.arguments.put("flags", flags);
      return this;
    }

    public int getFlags() {
      // Expects the flags key to be present, from setFlags or from copied arguments that had it.
      // With no key, the map returns null, and unboxing null throws NullPointerException.
      return (int) arguments.get("flags");
    }
  }
}
