/*
 * Holds the appearance screen's navigation arguments in a string-keyed map and converts them to
 * and from an Android Bundle. The keys are "flags" (an int) and "mainNavCmdBundle". fromBundle and
 * toBundle both treat a missing "flags" as 0. The nested Builder fills its own map, and build
 * copies that map into a new instance. equals, hashCode and toString read the values through the
 * typed getters.
 */
package com.welteza.app.ui.appearanceFlow;

import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AppearanceFragmentArgs implements NavArgs {
  /**
   * Keys are "flags" and "mainNavCmdBundle"; values are a boxed Integer and a MainNavCmdBundle,
   * which the getters cast back to their types.
   */
  private final HashMap arguments = new HashMap();

  private AppearanceFragmentArgs() {
  }

  private AppearanceFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the builder's map leave this instance
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AppearanceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AppearanceFragmentArgs __result = new AppearanceFragmentArgs();
    // Makes the Bundle use this app's class loader when it rebuilds stored objects such as
    // MainNavCmdBundle.
    bundle.setClassLoader(AppearanceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      // With an empty Bundle, flags becomes 0 and no bundle entry is stored, so
      // getMainNavCmdBundle returns null.
      __result.arguments.put("flags", 0);
    }
    if (bundle.containsKey("mainNavCmdBundle")) {
        // The stored value must be a MainNavCmdBundle or null, or this cast throws
        // ClassCastException.
        MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
        __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }
    return __result;
  }

  public int getFlags() {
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
    if (arguments.containsKey("flags")) {
      int flags;
      flags = (int) arguments.get("flags");
      __result.putInt("flags", flags);
    } else {
      // Writing 0 here matches the default in fromBundle, so a round trip through a Bundle gives
      // the same flags.
      __result.putInt("flags", 0);
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
        MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        // A null value takes the parcelable branch, so the key is still written and survives the
        // round trip.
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
    AppearanceFragmentArgs that = (AppearanceFragmentArgs) object;
    if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
      return false;
    }
    if (getFlags() != that.getFlags()) {
      return false;
    }
    // Key presence is compared before the values, so an instance without the entry differs from
    // one holding an explicit null.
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
    // For example, flags 3 gives 31 * 1 + 3 = 34; instances that differ only in the bundle share a
    // hash, while equals still tells them apart.
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "AppearanceFragmentArgs{"
        + "flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull AppearanceFragmentArgs original) {
      // Starts from a copy of the original's entries, so setting flags here does not change the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // The annotation alone does not enforce non-null, so this check rejects a null at run
        // time.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @NonNull
    public AppearanceFragmentArgs build() {
      // The private constructor copies the map, so this builder can still be changed without
      // affecting instances it has already built.
      AppearanceFragmentArgs result = new AppearanceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlags(int flags) {
      // Overwrites any earlier flags; returning this lets calls be chained.
      this.arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
      return (int) arguments.get("flags");
    }
  }
}
