/*
 * Builds the navigation request that getActionId ties to the global enable-notifications action,
 * with one required Screen stored under the key "from". The constructor rejects null and puts the
 * value in the arguments map. getArguments copies that value into a fresh Bundle, choosing
 * putParcelable or putSerializable by the declared Screen type. getFrom reads the value back for
 * equals, hashCode and toString, so two requests match only when their Screen values are equal.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.Screen;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalEnableNotifications implements NavDirections {
  /**
   * Each argument sits here under its string key. The map is raw and public, so every read below
   * needs a cast, and code outside this class can add or remove entries.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalEnableNotifications(@NonNull Screen from) {
    if (from == null) {
      throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("from", from);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("from")) {
      Screen from = (Screen) arguments.get("from");
      // The branch depends on the static Screen type, not on the runtime object. A Parcelable
      // type, or a null value, goes to putParcelable. Otherwise a Serializable type, which
      // includes any Java enum, goes to putSerializable. A type that is neither makes every call
      // throw.
      if (Parcelable.class.isAssignableFrom(Screen.class) || from == null) {
        __result.putParcelable("from", Parcelable.class.cast(from));
      } else if (Serializable.class.isAssignableFrom(Screen.class)) {
        __result.putSerializable("from", Serializable.class.cast(from));
      } else {
        throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Screen getFrom() {
    return (Screen) arguments.get("from");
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
    ActionGlobalEnableNotifications that = (ActionGlobalEnableNotifications) object;
    // Presence is compared first because get returns null both for a missing key and for a stored
    // null, so those two states would otherwise compare equal.
    if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
      return false;
    }
    if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_enableNotifications;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a from hash h and an action id a, the result is 31 * (31 + h) + a, which is 961 + 31h +
    // a, with int overflow wrapping.
    result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalEnableNotifications(actionId=2131361895){"
        + "from=" + getFrom()
        + "}";
  }
}
