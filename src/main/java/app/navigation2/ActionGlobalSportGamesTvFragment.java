/*
 * Builds the navigation request for the global sport-games-TV action, with a required
 * MainNavCmdBundle passed to the constructor and an optional String product added through the
 * setProduct chain call. Both values live in one arguments map. getArguments writes the bundle by
 * its declared type and always writes a product entry. equals, hashCode and toString read both
 * values through the getters, so the product set, or left unset, affects the comparison.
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

public final class ActionGlobalSportGamesTvFragment implements NavDirections {
  /**
   * Both arguments share this raw public map. Reads cast, and the product key exists only after
   * setProduct runs.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalSportGamesTvFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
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
      // The bundle is written with putParcelable when its declared class is Parcelable or the
      // value is null, and with putSerializable when the class is Serializable, enums included.
      // Any other class throws.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
      } else {
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // The product entry is written in both branches, so the resulting Bundle always contains a
    // "product" key, with a null value when setProduct was never called.
    if (arguments.containsKey("product")) {
      String product = (String) arguments.get("product");
      __result.putString("product", product);
    } else {
      __result.putString("product", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @SuppressWarnings("unchecked")
  public String getProduct() {
    // This returns null both when product was never set and when it was set to null.
    return (String) arguments.get("product");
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
    ActionGlobalSportGamesTvFragment that = (ActionGlobalSportGamesTvFragment) object;
    if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
      return false;
    }
    if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
      return false;
    }
    // Because presence is compared, new ActionGlobalSportGamesTvFragment(b) and the same call
    // followed by setProduct(null) are unequal. Both still hash the same, since a null product
    // adds 0.
    if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
      return false;
    }
    if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_sportGamesTvFragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    // For bundle hash b, product hash p and action id a, the result is 29791 + 961b + 31p + a,
    // with int overflow wrapping. An absent product and a null product both make p = 0.
    result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalSportGamesTvFragment(actionId=2131361973){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + ", product=" + getProduct()
        + "}";
  }

  /**
   * Stores product with no null check, overwriting any earlier value, and returns this so the call
   * can be chained after the constructor.
   */
  public ActionGlobalSportGamesTvFragment setProduct(String product) {
    this.arguments.put("product", product);
    return this;
  }
}
