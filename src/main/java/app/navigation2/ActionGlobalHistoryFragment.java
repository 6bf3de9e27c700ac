/*
 * Builds the navigation request for the global history action, carrying one required
 * MainNavCmdBundle under the key "mainNavCmdBundle". The constructor rejects null before storing
 * the value. getArguments turns the stored value into Bundle form, and getMainNavCmdBundle returns
 * it for equality, hashing and the string form. Two instances count as equal exactly when their
 * stored bundles are equal.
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

public final class ActionGlobalHistoryFragment implements NavDirections {
  /**
   * This raw public map holds the arguments by key. Each read casts, and outside code can change
   * entries behind the accessors.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalHistoryFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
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
      // The Parcelable test runs first on the declared class, and a null value also takes that
      // path. A Serializable-only class is written with putSerializable. A class that is neither
      // throws UnsupportedOperationException from getArguments, not from the constructor.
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
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalHistoryFragment that = (ActionGlobalHistoryFragment) object;
    // The key-presence test separates a missing entry from a stored null, because get returns null
    // for both.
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
    return R.id.action_global_historyFragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The bundle's hash is folded in before the action id, so the result equals 961 + 31 *
    // bundleHash + actionId, with int overflow wrapping.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalHistoryFragment(actionId=2131361904){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
