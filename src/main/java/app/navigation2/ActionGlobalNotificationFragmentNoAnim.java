/*
 * Wraps the MainNavCmdBundle for the action_global_notificationFragment_no_anim action. The
 * constructor validates the bundle and records it in the arguments map. getArguments serializes it
 * into a Bundle, and equals, hashCode and toString derive from the same map and the fixed action
 * id, so they agree with each other.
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

public final class ActionGlobalNotificationFragmentNoAnim implements NavDirections {
  /**
   * Shared by every method in the class. Because the field is public, entries can change after
   * construction, and the getters assume each key holds its declared type.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalNotificationFragmentNoAnim(@NonNull final MainNavCmdBundle mainNavCmdBundle) {
    // Null is rejected before anything is stored, so an instance built here always holds a
    // non-null bundle.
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
      // The assignability test looks at MainNavCmdBundle's type, so each call writes the value the
      // same way. A null value is stored with putParcelable.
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
    ActionGlobalNotificationFragmentNoAnim that = (ActionGlobalNotificationFragmentNoAnim) object;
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
    return R.id.action_global_notificationFragment_no_anim;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    // If the bundle hashes to h and the id is a, the result is 961 + 31h + a. A null bundle
    // contributes 0, giving 961 + a.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalNotificationFragmentNoAnim(actionId=" + getActionId() + "){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
