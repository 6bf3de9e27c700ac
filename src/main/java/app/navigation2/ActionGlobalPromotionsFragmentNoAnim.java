/*
 * Holds a required MainNavCmdBundle and an optional promocode string for the navigation action
 * R.id.action_global_promotionsFragment_no_anim. The constructor stores the bundle in the public
 * arguments map. getArguments builds an Android Bundle from that map, writing an empty string for
 * promocode when the key is absent. getPromocode instead returns null for an absent key. equals
 * and hashCode combine both arguments, and equals also compares whether each key is present.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalPromotionsFragmentNoAnim implements NavDirections {
  /**
   * Public, untyped argument map; promocode can be placed here directly, and a direct write
   * bypasses the constructor's null check.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalPromotionsFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    // Rejecting null keeps getMainNavCmdBundle's @NonNull contract for instances built through
    // this constructor.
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
    // An absent promocode reaches the destination as "", while getPromocode reports null for the
    // same instance, so the two sides see different defaults.
    if (arguments.containsKey("promocode")) {
      String promocode = (String) arguments.get("promocode");
      __outBundle.putString("promocode", promocode);
    } else {
      __outBundle.putString("promocode", "");
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // The branch is chosen from MainNavCmdBundle's declared type alone; a null value goes
      // through putParcelable, where casting null always succeeds.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __outBundle.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __outBundle.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
      } else {
        // Thrown on every call with the key present if the type implements neither Parcelable nor
        // Serializable.
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_promotionsFragment_no_anim;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPromocode() {
    return (String) arguments.get("promocode");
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
    ActionGlobalPromotionsFragmentNoAnim that = (ActionGlobalPromotionsFragmentNoAnim) object;
    // Presence is compared before value, so a promocode key mapped to null differs from a missing
    // key even though getPromocode returns null for both.
    if (arguments.containsKey("promocode") != that.arguments.containsKey("promocode")) {
      return false;
    }
    if (getPromocode() != null ? !getPromocode().equals(that.getPromocode()) : that.getPromocode() != null) {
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
    // Example: with promocode unset, bundle hash h and action id a, this gives 31*1+0 = 31, then
    // 31*31+h = 961+h, then 31*(961+h)+a, wrapping on int overflow.
    result = 31 * result + (getPromocode() != null ? getPromocode().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalPromotionsFragmentNoAnim(actionId=2131361940){"
        + "promocode=" + getPromocode()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
