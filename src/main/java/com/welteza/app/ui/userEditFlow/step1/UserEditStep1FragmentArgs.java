/*
 * Holds the step-1 screen's single required argument, a UserEditBundle, in a raw HashMap under the
 * key "userEditBundle", and converts it to and from an Android Bundle. fromBundle validates an
 * incoming Bundle, and toBundle writes the value back. Builder fills a map that build copies into
 * a new instance. Every path that creates an instance either stores a non-null bundle under that
 * key or throws, so equals, hashCode and toString never meet a missing key.
 */
package com.welteza.app.ui.userEditFlow.step1;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.welteza.app.model.UserEditBundle;

import java.io.Serializable;
import java.util.HashMap;

public class UserEditStep1FragmentArgs implements NavArgs {
  /**
   * Keys are plain strings repeated in every method, so a mistyped key reads null from HashMap.get
   * instead of failing.
   */
  private final HashMap arguments = new HashMap();

  private UserEditStep1FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private UserEditStep1FragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static UserEditStep1FragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserEditStep1FragmentArgs __result = new UserEditStep1FragmentArgs();
    // The class loader is set before any value is read, so the stored UserEditBundle can be
    // unmarshalled into its own class.
    bundle.setClassLoader(UserEditStep1FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userEditBundle")) {
      // This tests the declared class, not the stored value, so it gives the same outcome on every
      // call. A class that was neither Parcelable nor Serializable would make every call throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(UserEditBundle.class) || Serializable.class.isAssignableFrom(UserEditBundle.class)) {
        // A key that is present with a null value is rejected here. A missing key is rejected
        // below with a different message.
        UserEditBundle userEditBundle = bundle.get("userEditBundle") == null ? null : (UserEditBundle) bundle.get("userEditBundle");
        if (userEditBundle == null) {
          throw new IllegalArgumentException("Argument \"userEditBundle\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("userEditBundle", userEditBundle);
      } else {
        throw new UnsupportedOperationException(UserEditBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"userEditBundle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserEditBundle getUserEditBundle() {
    return (UserEditBundle) arguments.get("userEditBundle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userEditBundle")) {
      UserEditBundle userEditBundle = (UserEditBundle) arguments.get("userEditBundle");
      // A null value takes the Parcelable branch, so putParcelable stores null under the key
      // instead of reaching the exception.
      if (Parcelable.class.isAssignableFrom(UserEditBundle.class) || userEditBundle == null) {
        __result.putParcelable("userEditBundle", (Parcelable) Parcelable.class.cast(userEditBundle));
      } else if (Serializable.class.isAssignableFrom(UserEditBundle.class)) {
        __result.putSerializable("userEditBundle", (Serializable) Serializable.class.cast(userEditBundle));
      } else {
        throw new UnsupportedOperationException(UserEditBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    UserEditStep1FragmentArgs that = (UserEditStep1FragmentArgs) object;
    // Key presence must match, and then the values compare with UserEditBundle.equals, where two
    // nulls count as equal.
    if (arguments.containsKey("userEditBundle") != that.arguments.containsKey("userEditBundle")) {
      return false;
    }
    if (getUserEditBundle() != null ? !getUserEditBundle().equals(that.getUserEditBundle()) : that.getUserEditBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1 gives 31 plus the bundle's hash, for example 31 + 5 = 36. A null bundle
    // gives 31.
    result = 31 * result + (getUserEditBundle() != null ? getUserEditBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserEditStep1FragmentArgs{"
        + "userEditBundle=" + getUserEditBundle()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UserEditBundle userEditBundle) {
      if (userEditBundle == null) {
        throw new IllegalArgumentException("Argument \"userEditBundle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEditBundle", userEditBundle);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UserEditStep1FragmentArgs original) {
      // putAll copies the entries into this builder's own map, so setters here leave original
      // unchanged. Both still refer to the same UserEditBundle object.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public UserEditStep1FragmentArgs build() {
      // The private constructor copies the map again, so later setter calls on this builder do not
      // alter args already built.
      UserEditStep1FragmentArgs result = new UserEditStep1FragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUserEditBundle(@NonNull UserEditBundle userEditBundle) {
      if (userEditBundle == null) {
        throw new IllegalArgumentException("Argument \"userEditBundle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEditBundle", userEditBundle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserEditBundle getUserEditBundle() {
      return (UserEditBundle) arguments.get("userEditBundle");
    }
  }
}
