/*
 * Carries the optional phone and promo code strings handed to the first registration screen, kept
 * in a raw map under the keys "phone" and "promoCode". fromBundle reads them out of a navigation
 * Bundle and toBundle writes them back, while the nested Builder assembles or copies values before
 * build hands them to a new instance. Either value may be null, and a key that is missing from the
 * map also reads as null through the getters.
 */
package com.welteza.app.ui.authFlow.register.step1;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RegisterStep1FragmentArgs implements NavArgs {
  /**
   * Raw map from key name to value; a key can be absent (empty Builder) or present with a null
   * value (fromBundle), and equals tells these two states apart.
   */
  private final HashMap arguments = new HashMap();

  private RegisterStep1FragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so setters called on the Builder afterwards
   * do not change an instance already built.
   */
  private RegisterStep1FragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RegisterStep1FragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegisterStep1FragmentArgs __result = new RegisterStep1FragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(RegisterStep1FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      __result.arguments.put("phone", phone);
    } else {
      // A missing key is stored as an explicit null, so after fromBundle both keys are always
      // present in the map.
      __result.arguments.put("phone", null);
    }
    if (bundle.containsKey("promoCode")) {
      String promoCode;
      promoCode = bundle.getString("promoCode");
      __result.arguments.put("promoCode", promoCode);
    } else {
      __result.arguments.put("promoCode", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPhone() {
    return (String) arguments.get("phone");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPromoCode() {
    return (String) arguments.get("promoCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.putString("phone", phone);
    } else {
      // Even an absent key is written as a null string, so the returned bundle always contains
      // both keys.
      __result.putString("phone", null);
    }
    if (arguments.containsKey("promoCode")) {
      String promoCode = (String) arguments.get("promoCode");
      __result.putString("promoCode", promoCode);
    } else {
      __result.putString("promoCode", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RegisterStep1FragmentArgs that = (RegisterStep1FragmentArgs) object;
    // Key presence is compared before values: an instance built from an empty Builder has no keys,
    // so it is not equal to one read from an empty bundle, which holds both keys with null, even
    // though both getters return null and the hash codes match.
    if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
      return false;
    }
    if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
      return false;
    }
    if (arguments.containsKey("promoCode") != that.arguments.containsKey("promoCode")) {
      return false;
    }
    if (getPromoCode() != null ? !getPromoCode().equals(that.getPromoCode()) : that.getPromoCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds both values with multiplier 31, null counting as 0; with both values null this gives
    // 31 * (31 * 1 + 0) + 0 = 961.
    int result = 1;
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    result = 31 * result + (getPromoCode() != null ? getPromoCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegisterStep1FragmentArgs{"
        + "phone=" + getPhone()
        + ", promoCode=" + getPromoCode()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with neither key set; unset values read as null and are still written as null by
     * toBundle of the built instance.
     */
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RegisterStep1FragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RegisterStep1FragmentArgs build() {
      RegisterStep1FragmentArgs result = new RegisterStep1FragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPhone(@Nullable String phone) {
      this.arguments.put("phone", phone);
      return this;
    }

    @NonNull
    public Builder setPromoCode(@Nullable String promoCode) {
      this.arguments.put("promoCode", promoCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPromoCode() {
      return (String) arguments.get("promoCode");
    }
  }
}
