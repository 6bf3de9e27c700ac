/*
 * Builds the navigation request for the no-animation variant of the global action named in
 * getActionId, carrying a required MainNavCmdBundle. The constructor checks for null and stores
 * the value in the arguments map. getArguments writes it into a Bundle using the put method that
 * matches its declared type. The equality, hashing and string methods all read it through
 * getMainNavCmdBundle.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalIxtaDorFragmentNoAnim implements NavDirections {
  /**
   * This public raw map is where the single argument lives. Reads cast, and nothing stops other
   * code from editing the map directly.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalIxtaDorFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    // Through this constructor the stored value is never null, so later null branches are reached
    // only if the public map is altered.
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // Parcelable is preferred over Serializable, and an enum falls into the Serializable branch.
      // If the type implements neither interface, every getArguments call fails with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
      } else {
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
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
    ActionGlobalIxtaDorFragmentNoAnim that = (ActionGlobalIxtaDorFragmentNoAnim) object;
    // Presence is checked before values because a missing key and a null entry both read back as
    // null.
    if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
      return false;
    }
    if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_ixtaDorFragment_no_anim;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a bundle hash h and action id a the result is 31 * (31 + h) + a. For example, with h = 0
    // it is 961 + a.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalIxtaDorFragmentNoAnim(actionId=2131361972){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
