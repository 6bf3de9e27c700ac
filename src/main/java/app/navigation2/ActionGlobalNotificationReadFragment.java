/*
 * Carries two arguments, a NotificationReadBundle and a MainNavCmdBundle, for the
 * action_global_notificationReadFragment action. The constructor checks each one for null and
 * stores it under its own key in the arguments map. getArguments writes each present entry into a
 * Bundle as Parcelable or Serializable, depending on its class. equals, hashCode and toString
 * visit the notification bundle first and then the main bundle, all reading the same map.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.NotificationReadBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalNotificationReadFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionGlobalNotificationReadFragment(
      @NonNull final NotificationReadBundle notificationReadBundle,
      @NonNull final MainNavCmdBundle mainNavCmdBundle) {
    // Each argument is checked and stored in order. If mainNavCmdBundle is null, the exception
    // comes after the notification bundle was put, but the half-filled object is never returned.
    if (notificationReadBundle == null) {
      throw new IllegalArgumentException("Argument \"notificationReadBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("notificationReadBundle", notificationReadBundle);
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
    // The two arguments are written independently under separate keys. Each type's Parcelable or
    // Serializable choice is made on its own, so a type that is neither throws even if the other
    // argument succeeded.
    if (arguments.containsKey("notificationReadBundle")) {
      NotificationReadBundle notificationReadBundle = (NotificationReadBundle) arguments.get("notificationReadBundle");
      if (Parcelable.class.isAssignableFrom(NotificationReadBundle.class) || notificationReadBundle == null) {
        __result.putParcelable("notificationReadBundle", Parcelable.class.cast(notificationReadBundle));
      } else if (Serializable.class.isAssignableFrom(NotificationReadBundle.class)) {
        __result.putSerializable("notificationReadBundle", Serializable.class.cast(notificationReadBundle));
      } else {
        throw new UnsupportedOperationException(NotificationReadBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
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

  @SuppressWarnings("unchecked")
  @NonNull
  public NotificationReadBundle getNotificationReadBundle() {
    // The cast throws ClassCastException if another type was placed under this key in the public
    // map.
    return (NotificationReadBundle) arguments.get("notificationReadBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalNotificationReadFragment that = (ActionGlobalNotificationReadFragment) object;
    // Presence is checked before value for each argument, and the first mismatch returns false
    // without looking at the other argument.
    if (arguments.containsKey("notificationReadBundle") != that.arguments.containsKey("notificationReadBundle")) {
      return false;
    }
    // A null on both sides counts as a match. Otherwise NotificationReadBundle.equals decides.
    if (getNotificationReadBundle() != null ? !getNotificationReadBundle().equals(that.getNotificationReadBundle()) : that.getNotificationReadBundle() != null) {
      return false;
    }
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
    return R.id.action_global_notificationReadFragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds in order: with notification hash n, main hash m and action id a, the result is 31 *
    // (31 * (31 + n) + m) + a = 29791 + 961n + 31m + a, wrapping on int overflow.
    result = 31 * result + (getNotificationReadBundle() != null ? getNotificationReadBundle().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Produces text such as
    // ActionGlobalNotificationReadFragment(actionId=<id>){notificationReadBundle=<n>,
    // mainNavCmdBundle=<m>}, using each bundle's own toString.
    return "ActionGlobalNotificationReadFragment(actionId=" + getActionId() + "){"
        + "notificationReadBundle=" + getNotificationReadBundle()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
