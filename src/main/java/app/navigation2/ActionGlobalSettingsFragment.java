/*
 * Prepares the action_global_settingsFragment navigation request with one MainNavCmdBundle
 * argument. The constructor stores the validated bundle in the arguments map. getArguments moves
 * it into an Android Bundle, and equality, hashing and the string form all read that one entry and
 * the fixed action id.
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

public final class ActionGlobalSettingsFragment implements NavDirections {
  /**
   * Keyed by the argument name used in getArguments and the getter. Since the map is public, later
   * changes to it show up in every method here.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalSettingsFragment(@NonNull final MainNavCmdBundle mainNavCmdBundle) {
    // Rejecting null here keeps the stored bundle non-null for everything built through this
    // constructor.
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // The check is made against MainNavCmdBundle's declared type, so each call chooses the same
      // put method. A null entry goes through putParcelable.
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
    ActionGlobalSettingsFragment that = (ActionGlobalSettingsFragment) object;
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
    return R.id.action_global_settingsFragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For bundle hash h and action id a, this yields 961 + 31h + a, with int overflow wrapping
    // silently.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalSettingsFragment(actionId=" + getActionId() + "){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
