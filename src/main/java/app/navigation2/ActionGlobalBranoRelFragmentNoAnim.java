/*
 * Holds one required MainNavCmdBundle as the argument of the navigation action whose id is
 * R.id.action_global_branoRelFragment_no_anim. The constructor puts the value into the public
 * arguments map. Every other method reads it back from that map: getArguments copies it into an
 * Android Bundle under the same key, and getActionId gives the navigation controller the action to
 * run. equals and hashCode compare instances by that argument, so two directions built from equal
 * bundles are treated as the same.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalBranoRelFragmentNoAnim implements NavDirections {
  /**
   * Raw map from argument name to value; because it is public, code that writes to it directly
   * skips the constructor's null check.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalBranoRelFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    // Rejecting null here lets getMainNavCmdBundle meet its @NonNull contract for any instance
    // created through this constructor.
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // Both isAssignableFrom tests look only at the declared class, so the chosen branch is fixed
      // by the type and not by the value; a null value takes the Parcelable path, where the cast
      // of null succeeds.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __outBundle.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __outBundle.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
      } else {
        // Reached only when MainNavCmdBundle implements neither interface, in which case every
        // call with the key present throws.
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_branoRelFragment_no_anim;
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
    ActionGlobalBranoRelFragmentNoAnim that = (ActionGlobalBranoRelFragmentNoAnim) object;
    // Key presence is compared before the values, so an instance whose map has lost the key is not
    // equal to one that still holds it.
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
    // Example: for bundle hash h and action id a, the result is 31*(31*1+h)+a = 961+31*h+a, which
    // wraps silently on int overflow.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalBranoRelFragmentNoAnim(actionId=2131361976){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
