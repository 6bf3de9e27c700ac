/*
 * Holds the arguments of a history-tabs destination: an integer "flags" that defaults to 0, and an
 * optional MainNavCmdBundle. fromBundle copies the bundle into a private map, storing the bundle
 * object only when its key exists. toBundle writes the map back, picking putParcelable or
 * putSerializable from the declared type. The Builder can start empty, from existing args, or from
 * a non-null MainNavCmdBundle. build copies the builder's map into a new instance.
 */
package com.welteza.app.ui.historyFlow;

import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HistoryTabsFragmentArgs implements NavArgs {
  /**
   * Always contains "flags" after fromBundle; contains "mainNavCmdBundle" only when the source
   * bundle or the Builder supplied it.
   */
  private final HashMap arguments = new HashMap();

  private HistoryTabsFragmentArgs() {
  }

  private HistoryTabsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HistoryTabsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HistoryTabsFragmentArgs __result = new HistoryTabsFragmentArgs();
    // Set before bundle.get, so the stored MainNavCmdBundle can be unpacked using this app's
    // classes.
    bundle.setClassLoader(HistoryTabsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      __result.arguments.put("flags", 0);
    }
    if (bundle.containsKey("mainNavCmdBundle")) {
        // A value of another type would make this cast throw ClassCastException; a stored null
        // comes through as null but still counts as present.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("flags")) {
      int flags = (int) arguments.get("flags");
      __result.putInt("flags", flags);
    } else {
      __result.putInt("flags", 0);
    }
    // Skipped when the key is absent, so the output has no such key and a later fromBundle leaves
    // it absent again.
    if (arguments.containsKey("mainNavCmdBundle")) {
        MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        // The branch is chosen by the declared class, not by the value; a null value also goes
        // through putParcelable, since casting null succeeds.
        if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
            __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
        } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
            __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
        } else {
            // Reached only when MainNavCmdBundle implements neither Parcelable nor Serializable.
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
    HistoryTabsFragmentArgs that = (HistoryTabsFragmentArgs) object;
    if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
      return false;
    }
    if (getFlags() != that.getFlags()) {
      return false;
    }
    // An entry holding null and no entry at all both read back as null, yet they count as
    // different here.
    if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
      return false;
    }
    // Null-safe comparison that relies on MainNavCmdBundle.equals.
    if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only flags feed the hash; because equals demands equal flags, equal instances still hash
    // alike (flags 2 gives 33).
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    // Shows flags only; the MainNavCmdBundle is left out.
    return "HistoryTabsFragmentArgs{"
        + "flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(HistoryTabsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // The annotation does not stop a null at runtime, so the check rejects it explicitly.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        // No flags entry is stored here; toBundle writes 0 for it, but getFlags on the built args
        // throws NullPointerException until setFlags is called.
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @NonNull
    public HistoryTabsFragmentArgs build() {
      HistoryTabsFragmentArgs result = new HistoryTabsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
      // Unboxing throws NullPointerException if no flags entry exists, including after the
      // MainNavCmdBundle constructor.
      return (int) arguments.get("flags");
    }
  }
}
