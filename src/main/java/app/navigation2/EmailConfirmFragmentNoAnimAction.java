/*
 * Builds NavDirections for an email confirmation step under its own action id, carrying one
 * required MainNavCmdBundle. The constructor fills the public arguments map, and getArguments
 * copies it into a new Bundle on every call. equals, hashCode and toString all read the value back
 * through getMainNavCmdBundle.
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

public final class EmailConfirmFragmentNoAnimAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public EmailConfirmFragmentNoAnimAction(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Keys missing from the map are left out of the Bundle rather than written as null; the
    // constructor always adds this one.
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // Parcelable wins over Serializable when a type implements both, since it is checked first.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EmailConfirmFragmentNoAnimAction that = (EmailConfirmFragmentNoAnimAction) object;
    if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
      return false;
    }
    // Null-safe comparison: a null on one side equals only a null on the other.
    if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    // The action id is mixed in last, so the result is 31 * (31 + h) + actionId for a bundle hash
    // h. Actions of different classes with the same bundle therefore get different values as long
    // as their ids differ.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public int getActionId() {
    // Generated resource id for the navigation action. It is constant for the class, so equals
    // need not compare it.
    return R.id.action_global_emailConfirmFragment_no_anim;
  }

  @Override
  public String toString() {
    return "ActionGlobalEmailConfirmFragmentNoAnim(actionId=" + getActionId() + "){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
