/*
 * Wraps one mandatory MainNavCmdBundle for the navigation action
 * R.id.action_global_coefficientsSettingsFragment_no_anim. The constructor checks the value and
 * stores it in the public arguments map. getArguments turns that map into an Android Bundle for
 * the destination, and getActionId names the action to perform. equals, hashCode and toString all
 * read the argument back through getMainNavCmdBundle, so instances made with equal bundles compare
 * and hash alike.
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

public final class ActionGlobalCoefficientsSettingsFragmentNoAnim implements NavDirections {
  /**
   * Untyped map keyed by argument name; it is public, so entries placed here directly are not
   * subject to the constructor's null check.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalCoefficientsSettingsFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    // The null check keeps the @NonNull promise of getMainNavCmdBundle for instances built through
    // this constructor.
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
    // The key is skipped entirely if absent, so the resulting Bundle is empty rather than holding
    // a default.
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // The interface tests depend on the declared class alone, so one branch is taken for every
      // call; a null value is routed to putParcelable, where casting null cannot fail.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __outBundle.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __outBundle.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
      } else {
        // Thrown on each call with the key present if MainNavCmdBundle is neither Parcelable nor
        // Serializable.
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_coefficientsSettingsFragment_no_anim;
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
    ActionGlobalCoefficientsSettingsFragmentNoAnim that = (ActionGlobalCoefficientsSettingsFragmentNoAnim) object;
    // Presence of the key is checked before comparing values, so removing it from one instance's
    // map makes the pair unequal.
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
    // Example: with bundle hash h and action id a, this gives 31*(31+h)+a, i.e. 961+31*h+a, with
    // int wrap-around on overflow.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalCoefficientsSettingsFragmentNoAnim(actionId=2131361876){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
