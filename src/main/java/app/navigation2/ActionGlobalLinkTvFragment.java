/*
 * Stores one required MainNavCmdBundle for the navigation action
 * R.id.action_global_linkTvFragment. The constructor validates it and puts it into the public
 * arguments map. getArguments copies the value into an Android Bundle under the same key, and
 * getActionId tells the navigation controller which action to follow. equals and hashCode compare
 * instances by that single argument, so two directions made from equal bundles behave as one.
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

public final class ActionGlobalLinkTvFragment implements NavDirections {
  /**
   * Raw, public argument map; anything written here directly bypasses the constructor's null check
   * but is still read by every other method.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalLinkTvFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    // The check lets getMainNavCmdBundle honour its @NonNull annotation for instances created
    // through this constructor.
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
      // Both isAssignableFrom calls test only the declared class, so the branch does not vary per
      // call; a null value is sent to putParcelable, where the null cast succeeds.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __outBundle.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __outBundle.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
      } else {
        // Every call with the key present fails here if MainNavCmdBundle implements neither
        // interface.
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_linkTvFragment;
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
    ActionGlobalLinkTvFragment that = (ActionGlobalLinkTvFragment) object;
    // Key presence is compared ahead of the values, so an instance whose map lacks the key never
    // equals one that has it.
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
    // Example: bundle hash h and action id a give 31*(31*1+h)+a = 961+31*h+a, wrapping on int
    // overflow.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalLinkTvFragment(actionId=2131361912){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
