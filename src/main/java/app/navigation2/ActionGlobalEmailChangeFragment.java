/*
 * Packs one required object for a navigation action so the navigation framework can reach its
 * destination. The constructor rejects null and stores the value in the arguments map.
 * getArguments copies that map into a Bundle, and getActionId names the action from the app's
 * resource ids. equals and hashCode read the value through the getter, so two instances match when
 * their stored objects are equal.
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

public final class ActionGlobalEmailChangeFragment implements NavDirections {
  /**
   * Keys double as the Bundle keys written by getArguments, and entries under any other key are
   * not copied there; the map is public and mutable, so the getter returns whatever is in it at
   * the time.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalEmailChangeFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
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
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // The type test uses the declared class rather than the instance, so one branch is chosen
      // for every value of this type; a null value also takes this branch, casting null succeeds
      // and the Bundle gets a null entry.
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
    ActionGlobalEmailChangeFragment that = (ActionGlobalEmailChangeFragment) object;
    // Presence is compared before values because an absent key and a key mapped to null both make
    // the getter return null.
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
    return R.id.action_global_emailChangeFragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // From result = 1 this yields 961 + 31*h + actionId, where h is the bundle's hash, with int
    // overflow wrapping; a null bundle counts as 0, giving 961 + actionId.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalEmailChangeFragment(actionId=" + getActionId() + "){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
