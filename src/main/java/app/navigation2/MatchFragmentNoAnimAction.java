/*
 * Describes a navigation to the match screen as NavDirections with two arguments: an optional
 * MatchScreenBundle and a required MainNavCmdBundle. The constructor stores both in the public
 * arguments map, and getArguments serialises each into a new Bundle. equals, hashCode and toString
 * walk the two in the same order, match bundle first. Both keys are present after construction,
 * even when the match bundle is null.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.MatchScreenBundle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class MatchFragmentNoAnimAction implements NavDirections {
  /**
   * Holds both argument values by name. The constructor puts both keys, so the containsKey checks
   * below are true unless the map is changed from outside.
   */
  public final HashMap arguments = new HashMap();

  public MatchFragmentNoAnimAction(@Nullable MatchScreenBundle matchScreenBundle,
      @NonNull MainNavCmdBundle mainNavCmdBundle) {
    // Stored before the null check on mainNavCmdBundle, and stored even when null, so the key
    // exists in every built instance.
    this.arguments.put("matchScreenBundle", matchScreenBundle);
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("matchScreenBundle")) {
      MatchScreenBundle matchScreenBundle = (MatchScreenBundle) arguments.get("matchScreenBundle");
      // A null match bundle passes the first condition and is written as a null Parcelable entry,
      // so the receiver finds the key with no value.
      if (Parcelable.class.isAssignableFrom(MatchScreenBundle.class) || matchScreenBundle == null) {
        __result.putParcelable("matchScreenBundle", Parcelable.class.cast(matchScreenBundle));
      } else if (Serializable.class.isAssignableFrom(MatchScreenBundle.class)) {
        __result.putSerializable("matchScreenBundle", Serializable.class.cast(matchScreenBundle));
      } else {
        throw new UnsupportedOperationException(MatchScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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

  @NonNull
  @SuppressWarnings("unchecked")
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public MatchScreenBundle getMatchScreenBundle() {
    // Returns null when the action was built without a match bundle.
    return (MatchScreenBundle) arguments.get("matchScreenBundle");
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
    MatchFragmentNoAnimAction that = (MatchFragmentNoAnimAction) object;
    if (arguments.containsKey("matchScreenBundle") != that.arguments.containsKey("matchScreenBundle")) {
      return false;
    }
    // Match bundles are compared first; a mismatch there returns false before the main bundle is
    // looked at.
    if (getMatchScreenBundle() != null ? !getMatchScreenBundle().equals(that.getMatchScreenBundle()) : that.getMatchScreenBundle() != null) {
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
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMatchScreenBundle() != null ? getMatchScreenBundle().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    // Example with match hash m, main hash n and action id a: 1 becomes 31 + m, then 961 + 31m +
    // n, then 29791 + 961m + 31n + a, wrapping on int overflow.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_matchFragment_no_anim;
  }

  @Override
  public String toString() {
    return "ActionGlobalMatchFragmentNoAnim(actionId=" + getActionId() + "){"
        + "matchScreenBundle=" + getMatchScreenBundle()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
