/*
 * Carries a required string and a required object for a navigation action. The constructor
 * validates and stores each in turn in the arguments map, so a null string throws before the
 * object is examined. getArguments puts the string directly with putString and stores the object
 * as Parcelable or Serializable depending on its declared type. equals and hashCode compare the
 * string first, then the object, then the class or action id.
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

public final class ActionGlobalVntStep2FragmentNoAnim implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalVntStep2FragmentNoAnim(@NonNull String host,
      @NonNull MainNavCmdBundle mainNavCmdBundle) {
    // Checks run in parameter order, so a null host is reported even if the second argument is
    // also null.
    if (host == null) {
      throw new IllegalArgumentException("Argument \"host\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("host", host);
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    @SuppressWarnings("unchecked")
    Bundle __outBundle = new Bundle();
    // A String needs no type test because Bundle stores it natively with putString.
    if (arguments.containsKey("host")) {
      String host = (String) arguments.get("host");
      __outBundle.putString("host", host);
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // A null value is written through putParcelable; otherwise the declared type alone picks the
      // branch.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __outBundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __outBundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
      } else {
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getHost() {
    return (String) arguments.get("host");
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
    ActionGlobalVntStep2FragmentNoAnim that = (ActionGlobalVntStep2FragmentNoAnim) object;
    // Each argument is checked for key presence, then value, and the first mismatch returns false.
    if (arguments.containsKey("host") != that.arguments.containsKey("host")) {
      return false;
    }
    if (getHost() != null ? !getHost().equals(that.getHost()) : that.getHost() != null) {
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
    return R.id.action_global_vntStep2Fragment_no_anim;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With host hash h and bundle hash b the result is 29791 + 961*h + 31*b + actionId; for host
    // "a" (hash 97) that is 123008 + 31*b + actionId.
    result = 31 * result + (getHost() != null ? getHost().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalVntStep2FragmentNoAnim(actionId=" + getActionId() + "){"
        + "host=" + getHost()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
