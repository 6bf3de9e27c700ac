/*
 * Wraps a single required, non-null MainNavCmdBundle navigation argument. It enters through the
 * one-argument constructor or through fromBundle; fromBundle checks the key, then that the type is
 * Parcelable or Serializable, then that the value is non-null. Both store the value in the public
 * arguments map, which the getter, equals, hashCode, toString and toBundle read. toBundle writes
 * the value back as a Parcelable when the type allows, and as a Serializable otherwise.
 */
package app.mellavex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.ArgsValidator;

public final class MellaVexFragmentArgs {
  @NonNull
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public MellaVexFragmentArgs() {
  }

  /**
   * Copies the entries without validation, so a map lacking the key produces args whose getter
   * returns null.
   */
  public MellaVexFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MellaVexFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MellaVexFragmentArgs __result = new MellaVexFragmentArgs();
    // Presence, type and value are checked in that order, so each kind of failure raises its own
    // exception.
    if (ArgsValidator.containsArgument(MellaVexFragmentArgs.class, bundle, "mainNavCmdBundle") == false) {
      throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
    }
    // This tests the class rather than the value, so if MainNavCmdBundle implements neither
    // interface, every call fails here.
    if (!Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) && !Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
      throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // bundle.get returns the stored object untyped, so this cast relies on the sender having put a
    // MainNavCmdBundle under this key.
    MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MellaVexFragmentArgs that = (MellaVexFragmentArgs) object;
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
    // A null bundle contributes 0, so the hash is 31 * 1 + 0 = 31.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MellaVexFragmentArgs{"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }

  /**
   * Holds only the shared navigation bundle, which must not be null.
   */
  @SuppressWarnings("unchecked")
  public MellaVexFragmentArgs(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    this();
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  /**
   * Writes every stored argument to a new Bundle under its name.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // A null value also takes the Parcelable branch, where Parcelable.class.cast(null) returns
      // null instead of throwing.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
      } else {
        // Reached only when the type implements neither interface, matching the check in
        // fromBundle.
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }
}
