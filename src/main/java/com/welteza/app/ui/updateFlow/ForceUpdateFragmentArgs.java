/*
 * Carries two navigation arguments: an integer "flags" that defaults to 0 and an optional
 * MainNavCmdBundle. fromBundle copies what the Bundle holds into a private map, and toBundle
 * writes the map back. The Builder assembles a map that a private constructor copies. Unlike
 * flags, the bundle entry is added only when the key is present. The getter returns null both when
 * the entry is absent and when it holds null, while equals still tells those two cases apart by
 * key presence.
 */
package com.welteza.app.ui.updateFlow;

import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * @noinspection ALL
 */
public class ForceUpdateFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ForceUpdateFragmentArgs() {
  }

  private ForceUpdateFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ForceUpdateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ForceUpdateFragmentArgs __result = new ForceUpdateFragmentArgs();
    // Set before reading so the MainNavCmdBundle object stored in the Bundle resolves with the
    // app's class loader.
    bundle.setClassLoader(ForceUpdateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      __result.arguments.put("flags", 0);
    }
    if (bundle.containsKey("mainNavCmdBundle")) {
        // Casts whatever the key holds; a value of any other type throws ClassCastException here.
        MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
        __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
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
    // Skipped when the key is absent, so a round trip through fromBundle keeps the entry absent
    // rather than adding a null.
    if (arguments.containsKey("mainNavCmdBundle")) {
        MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        // The type test is on the class, not the value; a null value also goes through
        // putParcelable, so the key is written holding null.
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
    ForceUpdateFragmentArgs that = (ForceUpdateFragmentArgs) object;
    if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
      return false;
    }
    if (getFlags() != that.getFlags()) {
      return false;
    }
    // Args whose key holds null and args with no key compare unequal here, even though both
    // getters return null.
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
    // Only flags feeds the hash. Objects that equals accepts share flags and so share hashes;
    // objects differing only in the bundle collide.
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "ForceUpdateFragmentArgs{"
        + "flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull ForceUpdateFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Checked at runtime because the @NonNull annotation alone does not stop a caller from
        // passing null.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @NonNull
    public ForceUpdateFragmentArgs build() {
      ForceUpdateFragmentArgs result = new ForceUpdateFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMainNavCmdBundle(@Nullable MainNavCmdBundle mainNavCmdBundle) {
      // Unlike the constructor, this setter accepts null and stores it as a present key.
      this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
      return this;
    }

    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
      // Unboxes the stored value, so it needs a flags entry; none of the three constructors adds
      // one unless the copied original already had it.
      return (int) arguments.get("flags");
    }
  }
}
