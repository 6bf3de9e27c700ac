/*
 * Holds the MainNavCmdBundle passed to the action_global_selectLanguageFragment_no_anim action.
 * The constructor checks it and puts it in the arguments map. getArguments copies it into an
 * Android Bundle under the same key name, and the value methods below compare, hash and print that
 * stored entry along with the fixed action id.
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

public final class ActionGlobalSelectLanguageFragmentNoAnim implements NavDirections {
  /**
   * Untyped map from argument name to value. Every accessor casts what it finds, so a foreign
   * value under mainNavCmdBundle surfaces as ClassCastException in the getter.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalSelectLanguageFragmentNoAnim(@NonNull final MainNavCmdBundle mainNavCmdBundle) {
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
      // The type check is on the class, so the same write path is taken on every call. A class
      // that is neither Parcelable nor Serializable only fails when the Bundle is built.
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
    ActionGlobalSelectLanguageFragmentNoAnim that = (ActionGlobalSelectLanguageFragmentNoAnim) object;
    // An instance whose key was removed from the public map differs from one that still has it,
    // even if both getters would return null.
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
    return R.id.action_global_selectLanguageFragment_no_anim;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    // With bundle hash h and id a, the result is 31 * (31 + h) + a. For example, h = 0 gives 961 +
    // a.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalSelectLanguageFragmentNoAnim(actionId=" + getActionId() + "){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
