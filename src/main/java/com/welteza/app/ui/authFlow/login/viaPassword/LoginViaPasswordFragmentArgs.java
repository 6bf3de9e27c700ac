/*
 * Holds the single boolean navigation argument "asRoot" for the password login screen and converts
 * it to and from an Android Bundle. A missing key is treated as false in both directions.
 * Instances come from fromBundle or from the nested Builder, whose map build copies. equals,
 * hashCode and toString all read the value through getAsRoot.
 */
package com.welteza.app.ui.authFlow.login.viaPassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginViaPasswordFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LoginViaPasswordFragmentArgs() {
  }

  private LoginViaPasswordFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginViaPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginViaPasswordFragmentArgs __result = new LoginViaPasswordFragmentArgs();
    bundle.setClassLoader(LoginViaPasswordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("asRoot")) {
      boolean asRoot;
      asRoot = bundle.getBoolean("asRoot");
      __result.arguments.put("asRoot", asRoot);
    } else {
      // An empty Bundle therefore yields getAsRoot() == false, never a missing entry.
      __result.arguments.put("asRoot", false);
    }
    return __result;
  }

  public boolean getAsRoot() {
    return (boolean) arguments.get("asRoot");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("asRoot")) {
      boolean asRoot;
      asRoot = (boolean) arguments.get("asRoot");
      __result.putBoolean("asRoot", asRoot);
    } else {
      // Writing false here matches the default in fromBundle, so fromBundle(toBundle()) returns an
      // equal instance.
      __result.putBoolean("asRoot", false);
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
    LoginViaPasswordFragmentArgs that = (LoginViaPasswordFragmentArgs) object;
    if (arguments.containsKey("asRoot") != that.arguments.containsKey("asRoot")) {
      return false;
    }
    if (getAsRoot() != that.getAsRoot()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true hashes to 31 * 1 + 1 = 32 and false to 31, so the two possible values never collide.
    result = 31 * result + (getAsRoot() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginViaPasswordFragmentArgs{"
        + "asRoot=" + getAsRoot()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull LoginViaPasswordFragmentArgs original) {
      // Copies the original's entries, so changing asRoot on this builder does not touch the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public LoginViaPasswordFragmentArgs build() {
      LoginViaPasswordFragmentArgs result = new LoginViaPasswordFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAsRoot(boolean asRoot) {
      // Replaces any earlier value and returns this so that calls can be chained.
      this.arguments.put("asRoot", asRoot);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getAsRoot() {
      return (boolean) arguments.get("asRoot");
    }
  }
}
