/*
 * Builds the action_global_withdrawalPaymentsFragment_no_anim navigation request from a
 * MainNavCmdBundle plus a paymentDirection string. The constructor stores only the bundle.
 * getArguments fills in paymentDirection from the arguments map or falls back to WITHDRAWAL, then
 * adds the bundle. equals and hashCode cover paymentDirection first and then the bundle, reading
 * the same map.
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

public final class ActionGlobalWithdrawalPaymentsFragmentNoAnim implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Only the bundle is taken here, so the paymentDirection key is absent unless it is put into the
   * public map afterwards.
   */
  public ActionGlobalWithdrawalPaymentsFragmentNoAnim(@NonNull final MainNavCmdBundle mainNavCmdBundle) {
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
    // When the key is absent, the Bundle gets WITHDRAWAL. Any stored value, including null, is
    // written as is instead of the default.
    if (arguments.containsKey("paymentDirection")) {
      String paymentDirection = (String) arguments.get("paymentDirection");
      __result.putString("paymentDirection", paymentDirection);
    } else {
      __result.putString("paymentDirection", "WITHDRAWAL");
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
  public String getPaymentDirection() {
    return (String) arguments.get("paymentDirection");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalWithdrawalPaymentsFragmentNoAnim that = (ActionGlobalWithdrawalPaymentsFragmentNoAnim) object;
    // Presence of paymentDirection is compared before its value, then the same two checks run for
    // the bundle.
    if (arguments.containsKey("paymentDirection") != that.arguments.containsKey("paymentDirection")) {
      return false;
    }
    if (getPaymentDirection() != null ? !getPaymentDirection().equals(that.getPaymentDirection()) : that.getPaymentDirection() != null) {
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
    return R.id.action_global_withdrawalPaymentsFragment_no_anim;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With direction hash p (0 for null), bundle hash m and id a, the result is 29791 + 961p + 31m
    // + a. With no direction stored this is 29791 + 31m + a.
    result = 31 * result + (getPaymentDirection() != null ? getPaymentDirection().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalWithdrawalPaymentsFragmentNoAnim(actionId=" + getActionId() + "){"
        + "paymentDirection=" + getPaymentDirection()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
