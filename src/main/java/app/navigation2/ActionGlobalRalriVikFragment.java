/*
 * Holds one required MainNavCmdBundle in a keyed map, rejecting null at construction. getArguments
 * writes it into a new Bundle. getMainNavCmdBundle serves the equality, hashing and string
 * methods.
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

/**
 * Animated direction to the choose-support screen. It differs from
 * ActionGlobalRalriVikFragmentNoAnim only in the action id it returns.
 */
public final class ActionGlobalRalriVikFragment implements NavDirections {
  /**
   * The raw public map holds the one argument under "mainNavCmdBundle". Reads cast, and outside
   * code can add or remove the entry.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalRalriVikFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // The put method follows the declared class. Parcelable, or a null value, is written with
      // putParcelable. A Serializable type, which covers enums, is written with putSerializable.
      // Otherwise the call throws, and it does so on every call, because the check does not depend
      // on the value.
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
    // Because getClass must match exactly, an instance never equals the no-animation variant, even
    // when both hold equal bundles.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalRalriVikFragment that = (ActionGlobalRalriVikFragment) object;
    // Presence is compared before value, so a removed entry and a stored null do not look the
    // same.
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
    return R.id.action_global_ralriVikFragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 961 + 31 * bundleHash + actionId. Equal bundles still hash differently from
    // the no-animation variant whenever the two action ids differ.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalRalriVikFragment(actionId=2131361873){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
