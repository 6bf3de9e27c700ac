/*
 * Carries a required MainNavCmdBundle and an optional int sportId for the navigation action
 * R.id.action_global_lineFragment_no_anim. The constructor stores the bundle, and setSportId can
 * be chained afterwards to add the sport id. getArguments writes both keys into an Android Bundle.
 * A missing sportId is filled with -1, the same default getSportId returns. equals and hashCode
 * combine both arguments, and equals also tells an explicitly set sportId apart from an absent
 * one.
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

public final class ActionGlobalLineFragmentNoAnim implements NavDirections {
  /**
   * Map from argument name to boxed value, shared by the setter, getters, getArguments and equals;
   * it is public and can be written directly.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalLineFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    // Rejecting null keeps the @NonNull contract of getMainNavCmdBundle for instances built here.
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
    // Both branches write sportId, so the destination always receives the key, with -1 standing in
    // when it was never set.
    if (arguments.containsKey("sportId")) {
      int sportId = (int) arguments.get("sportId");
      __outBundle.putInt("sportId", sportId);
    } else {
      __outBundle.putInt("sportId", -1);
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // Which branch runs depends only on MainNavCmdBundle's declared interfaces; a null value
      // goes through putParcelable because casting null always succeeds.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __outBundle.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __outBundle.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
      } else {
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_lineFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    // Falls back to the same -1 that getArguments writes, so the getter and the Bundle agree on an
    // unset sport id.
    if (!arguments.containsKey("sportId")) {
      return -1;
    }
    return (int) arguments.get("sportId");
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
    ActionGlobalLineFragmentNoAnim that = (ActionGlobalLineFragmentNoAnim) object;
    // Presence is compared first: setSportId(-1) and an untouched instance both report -1, yet
    // they are not equal, although hashCode gives them the same value.
    if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
      return false;
    }
    if (getSportId() != that.getSportId()) {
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
    // Example with sportId unset (-1), bundle hash h and action id a: 31*1-1 = 30, then 31*30+h =
    // 930+h, then 31*(930+h)+a.
    result = 31 * result + getSportId();
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalLineFragmentNoAnim(actionId=2131361911){"
        + "sportId=" + getSportId()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }

  /**
   * Returns this so the call can follow the constructor, e.g. new
   * ActionGlobalLineFragmentNoAnim(b).setSportId(3).
   */
  public ActionGlobalLineFragmentNoAnim setSportId(int sportId) {
    this.arguments.put("sportId", sportId);
    return this;
  }
}
