/*
 * Describes the navigation action R.id.action_global_loginViaSmsFragment with three optional
 * arguments: a promo code string and two boolean flags. The constructor takes nothing; the chained
 * setters write into the public arguments map. getArguments turns that map into an Android Bundle,
 * filling in null for the promo code and false for each flag when a key was never set. The getters
 * use the same defaults. equals also tells an explicitly set value apart from an absent one, even
 * when both read the same.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.kz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalLoginViaSmsFragment implements NavDirections {
  /**
   * Map from argument name to boxed value; it starts empty and is filled only by the setters or by
   * direct writes, since it is public.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Each of the three keys is written in either branch, so the destination sees all of them even
    // for an instance with nothing set.
    if (arguments.containsKey("promoCode")) {
      String promoCode = (String) arguments.get("promoCode");
      __outBundle.putString("promoCode", promoCode);
    } else {
      // Stores an explicit null string, which is what getPromoCode also returns when the key is
      // absent.
      __outBundle.putString("promoCode", null);
    }
    if (arguments.containsKey("asRoot")) {
      boolean asRoot = (boolean) arguments.get("asRoot");
      __outBundle.putBoolean("asRoot", asRoot);
    } else {
      __outBundle.putBoolean("asRoot", false);
    }
    if (arguments.containsKey("trySendSmsAtStart")) {
      boolean trySendSmsAtStart = (boolean) arguments.get("trySendSmsAtStart");
      __outBundle.putBoolean("trySendSmsAtStart", trySendSmsAtStart);
    } else {
      __outBundle.putBoolean("trySendSmsAtStart", false);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_loginViaSmsFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPromoCode() {
    return (String) arguments.get("promoCode");
  }

  @SuppressWarnings("unchecked")
  public boolean getAsRoot() {
    // The && short-circuits, so an absent key returns false without reading or unboxing a map
    // value.
    return arguments.containsKey("asRoot") && (boolean) arguments.get("asRoot");
  }

  @SuppressWarnings("unchecked")
  public boolean getTrySendSmsAtStart() {
    return arguments.containsKey("trySendSmsAtStart") && (boolean) arguments.get("trySendSmsAtStart");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalLoginViaSmsFragment that = (ActionGlobalLoginViaSmsFragment) object;
    // For each argument, presence is checked before value: setAsRoot(false) and an untouched
    // instance both read false from getAsRoot but are not equal, while their hash codes match.
    if (arguments.containsKey("promoCode") != that.arguments.containsKey("promoCode")) {
      return false;
    }
    if (getPromoCode() != null ? !getPromoCode().equals(that.getPromoCode()) : that.getPromoCode() != null) {
      return false;
    }
    if (arguments.containsKey("asRoot") != that.arguments.containsKey("asRoot")) {
      return false;
    }
    if (getAsRoot() != that.getAsRoot()) {
      return false;
    }
    if (arguments.containsKey("trySendSmsAtStart") != that.arguments.containsKey("trySendSmsAtStart")) {
      return false;
    }
    if (getTrySendSmsAtStart() != that.getTrySendSmsAtStart()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPromoCode() != null ? getPromoCode().hashCode() : 0);
    // Each flag adds 1 when true and 0 when false; for a default instance every term is 0, so the
    // value reaches 31*(31*(31*1+0)+0)+0 = 29791 before the final action term.
    result = 31 * result + (getAsRoot() ? 1 : 0);
    result = 31 * result + (getTrySendSmsAtStart() ? 1 : 0);
    result = 31 * result + 2131361922;
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalLoginViaSmsFragment(actionId=2131361922){"
        + "promoCode=" + getPromoCode()
        + ", asRoot=" + getAsRoot()
        + ", trySendSmsAtStart=" + getTrySendSmsAtStart()
        + "}";
  }

  /**
   * A null argument is stored as a present key, so equals treats it differently from an unset
   * promo code even though getPromoCode and the Bundle give null in both cases.
   */
  public ActionGlobalLoginViaSmsFragment setPromoCode(String promoCode) {
    this.arguments.put("promoCode", promoCode);
    return this;
  }

  /**
   * Returns this so the setters can be chained, e.g. new
   * ActionGlobalLoginViaSmsFragment().setAsRoot(true).setTrySendSmsAtStart(true).
   */
  public ActionGlobalLoginViaSmsFragment setAsRoot(boolean asRoot) {
    this.arguments.put("asRoot", asRoot);
    return this;
  }

  public ActionGlobalLoginViaSmsFragment setTrySendSmsAtStart(boolean trySendSmsAtStart) {
    this.arguments.put("trySendSmsAtStart", trySendSmsAtStart);
    return this;
  }
}
