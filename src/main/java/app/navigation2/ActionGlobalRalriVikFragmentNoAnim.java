/*
 * Carries one required MainNavCmdBundle in a keyed map that the constructor fills after a null
 * check. getArguments copies the value into a Bundle by its declared type. equals, hashCode and
 * toString read it through getMainNavCmdBundle.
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
 * No-animation direction to the choose-support screen. It carries the same required
 * MainNavCmdBundle as ActionGlobalRalriVikFragment, but returns a different action id.
 */
public final class ActionGlobalRalriVikFragmentNoAnim implements NavDirections {
  /**
   * This raw public map stores the argument under "mainNavCmdBundle". Each read casts, and outside
   * code may change the entry.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalRalriVikFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    // Through this constructor the entry is always present and non-null. The null checks further
    // down matter only if the public map is edited.
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // A Parcelable declared class, or a null value, goes through putParcelable. A Serializable
      // class, which includes any enum, goes through putSerializable. A class that is neither
      // makes getArguments throw UnsupportedOperationException each time.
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
    // The exact-class check keeps this unequal to ActionGlobalRalriVikFragment even when both
    // hold an equal bundle.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalRalriVikFragmentNoAnim that = (ActionGlobalRalriVikFragmentNoAnim) object;
    // A missing key and a stored null both read back as null, so presence is tested before the
    // values are compared.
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
    return R.id.action_global_ralriVikFragment_no_anim;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For bundle hash h and action id a the result is 31 * (31 + h) + a. With h = 1 that is 992 +
    // a, and it differs from the animated variant only through a.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalRalriVikFragmentNoAnim(actionId=2131361874){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
