/*
 * Converts one boolean navigation argument, needUpdate, between an Android Bundle and a typed
 * object. fromBundle requires the key and copies it into the public arguments map. The getter,
 * equals, hashCode and toString all read that map, and toBundle writes it back, using false when
 * the key is absent.
 */
package app.betatest;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import navargs.ArgsValidator;

public final class BTSubscribed1FragmentArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public BTSubscribed1FragmentArgs() {
  }

  public BTSubscribed1FragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BTSubscribed1FragmentArgs fromBundle(@NonNull Bundle bundle) {
    BTSubscribed1FragmentArgs __result = new BTSubscribed1FragmentArgs();
    // The key is mandatory on the way in: a missing key throws here, whereas toBundle quietly
    // writes false for the same case.
    if (ArgsValidator.containsArgument(BTSubscribed1FragmentArgs.class, bundle, "needUpdate")) {
      boolean needUpdate;
      needUpdate = bundle.getBoolean("needUpdate");
      __result.arguments.put("needUpdate", needUpdate);
    } else {
      throw new IllegalArgumentException("Required argument \"needUpdate\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getNeedUpdate() {
    // Requires the key to be present: an args object from the empty constructor holds null here,
    // and unboxing it throws NullPointerException, which also reaches hashCode and toString.
    return (boolean) arguments.get("needUpdate");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BTSubscribed1FragmentArgs that = (BTSubscribed1FragmentArgs) object;
    // If only one side has the key, the two objects are unequal before any value is read.
    if (arguments.containsKey("needUpdate") != that.arguments.containsKey("needUpdate")) {
      return false;
    }
    if (getNeedUpdate() != that.getNeedUpdate()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A true value gives 31 * 1 + 1 = 32, and a false value gives 31.
    result = 31 * result + (getNeedUpdate() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BTSubscribed1FragmentArgs{"
        + "needUpdate=" + getNeedUpdate()
        + "}";
  }

  /**
   * The arguments as the destination reads them; an optional argument that was not set is
   * written with its default.
   */
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("needUpdate")) {
      __result.putBoolean("needUpdate", (boolean) arguments.get("needUpdate"));
    } else {
      __result.putBoolean("needUpdate", false);
    }
    return __result;
  }
}
