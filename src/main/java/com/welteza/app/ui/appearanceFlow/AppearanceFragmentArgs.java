package com.welteza.app.ui.appearanceFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for this screen: one int, "flags", stored boxed under that key.
 */
public class AppearanceFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AppearanceFragmentArgs() {
  }

  private AppearanceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AppearanceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AppearanceFragmentArgs __result = new AppearanceFragmentArgs();
    // Set before any read so that parcelable values resolve with the app's class loader.
    bundle.setClassLoader(AppearanceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      // A missing key reads as 0, so getFlags on args built here never unboxes null.
      __result.arguments.put("flags", 0);
    }
    return __result;
  }

  public int getFlags() {
    return (int) arguments.get("flags");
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
    AppearanceFragmentArgs that = (AppearanceFragmentArgs) object;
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
    // With one field this is 31 + flags; flags 4 gives 35.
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
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AppearanceFragmentArgs build() {
      AppearanceFragmentArgs result = new AppearanceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    /**
     * Until setFlags is called, a Builder made with no arguments holds no "flags", and this
     * unboxing throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public int getFlags() {
      return (int) arguments.get("flags");
    }
  }
}
