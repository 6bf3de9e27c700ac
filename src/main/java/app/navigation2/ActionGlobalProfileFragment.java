/*
 * Builds the navigation request for the global profile action, carrying two required arguments, a
 * ProfileTab and a MainNavCmdBundle, in one arguments map. The constructor validates and stores
 * them in turn. getArguments serialises each one by its declared type, in the same order. The
 * getters feed equals, hashCode and toString, which compare the tab first and then the bundle, so
 * both must match for two requests to be equal.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.ProfileTab;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalProfileFragment implements NavDirections {
  /**
   * Both arguments share this raw public map, keyed by their names. Every read casts, and code
   * outside this class can change entries.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalProfileFragment(@NonNull ProfileTab profileTab,
      @NonNull MainNavCmdBundle mainNavCmdBundle) {
    // profileTab is checked first, so when both arguments are null the exception names profileTab.
    // A later failure on mainNavCmdBundle still throws, so no partially filled instance escapes.
    if (profileTab == null) {
      throw new IllegalArgumentException("Argument \"profileTab\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("profileTab", profileTab);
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
    if (arguments.containsKey("profileTab")) {
      ProfileTab profileTab = (ProfileTab) arguments.get("profileTab");
      // For each key, a Parcelable declared type, or a null value, uses putParcelable. A
      // Serializable type, including any Java enum, uses putSerializable. Any other type throws on
      // every call.
      if (Parcelable.class.isAssignableFrom(ProfileTab.class) || profileTab == null) {
        __result.putParcelable("profileTab", (Parcelable) Parcelable.class.cast(profileTab));
      } else if (Serializable.class.isAssignableFrom(ProfileTab.class)) {
        __result.putSerializable("profileTab", (Serializable) Serializable.class.cast(profileTab));
      } else {
        throw new UnsupportedOperationException(ProfileTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // The bundle follows the same rule on its own declared type, so if either type implements
      // neither interface, the call fails even when the other argument was already written.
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
  @NonNull
  public ProfileTab getProfileTab() {
    return (ProfileTab) arguments.get("profileTab");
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
    ActionGlobalProfileFragment that = (ActionGlobalProfileFragment) object;
    // Each argument is compared by presence and then by value, because get returns null both for a
    // missing key and for a stored null.
    if (arguments.containsKey("profileTab") != that.arguments.containsKey("profileTab")) {
      return false;
    }
    if (getProfileTab() != null ? !getProfileTab().equals(that.getProfileTab()) : that.getProfileTab() != null) {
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
    return R.id.action_global_profileFragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For tab hash t, bundle hash b and action id a, the result is 31 * (31 * (31 + t) + b) + a,
    // which is 29791 + 961t + 31b + a, with int overflow wrapping. Swapping t and b therefore
    // changes the result.
    result = 31 * result + (getProfileTab() != null ? getProfileTab().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalProfileFragment(actionId=2131361937){"
        + "profileTab=" + getProfileTab()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
