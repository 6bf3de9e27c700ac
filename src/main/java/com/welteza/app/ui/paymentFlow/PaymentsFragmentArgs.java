/*
 * Holds the arguments of the payments screen in a map keyed by argument name. It has two
 * arguments, flags and paymentDirection, and both are optional. fromBundle fills in 0 and
 * PaymentDirection.WITHDRAWAL for any key that is absent, and toBundle writes those same defaults
 * when the map lacks a key. A Builder starts either empty or as a copy of an existing instance,
 * and build() copies its map into a new instance.
 */
package com.welteza.app.ui.paymentFlow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.welteza.app.model.PaymentDirection;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class PaymentsFragmentArgs implements NavArgs {
  /**
   * Values are an Integer for flags and a PaymentDirection; the getters cast them on read.
   */
  private final HashMap arguments = new HashMap();

  private PaymentsFragmentArgs() {
  }

  private PaymentsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentsFragmentArgs __result = new PaymentsFragmentArgs();
    // Set before any read so that PaymentDirection, as an app class, can be unparcelled with the
    // right class loader.
    bundle.setClassLoader(PaymentsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      __result.arguments.put("flags", 0);
    }
    // A missing key yields WITHDRAWAL, but a key that is present and holds null throws
    // IllegalArgumentException, so an explicit null is never replaced by the default.
    if (bundle.containsKey("paymentDirection")) {
      if (Parcelable.class.isAssignableFrom(PaymentDirection.class) || Serializable.class.isAssignableFrom(PaymentDirection.class)) {
        PaymentDirection paymentDirection = (PaymentDirection) bundle.get("paymentDirection");
        if (paymentDirection == null) {
          throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("paymentDirection", paymentDirection);
      } else {
        throw new UnsupportedOperationException(PaymentDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      PaymentDirection paymentDirection = PaymentDirection.WITHDRAWAL;
      __result.arguments.put("paymentDirection", paymentDirection);
    }
    return __result;
  }

  public int getFlags() {
    return (int) arguments.get("flags");
  }

  @NonNull
  public PaymentDirection getPaymentDirection() {
    return (PaymentDirection) arguments.get("paymentDirection");
  }

  /**
   * An instance missing either key still produces a Bundle holding both keys, filled with 0 and
   * WITHDRAWAL.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("flags")) {
      int flags = (int) arguments.get("flags");
      __result.putInt("flags", flags);
    } else {
      __result.putInt("flags", 0);
    }
    if (arguments.containsKey("paymentDirection")) {
      PaymentDirection paymentDirection = (PaymentDirection) arguments.get("paymentDirection");
      if (Parcelable.class.isAssignableFrom(PaymentDirection.class) || paymentDirection == null) {
        __result.putParcelable("paymentDirection", (Parcelable) Parcelable.class.cast(paymentDirection));
      } else if (Serializable.class.isAssignableFrom(PaymentDirection.class)) {
        __result.putSerializable("paymentDirection", (Serializable) Serializable.class.cast(paymentDirection));
      } else {
        throw new UnsupportedOperationException(PaymentDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      PaymentDirection paymentDirection = PaymentDirection.WITHDRAWAL;
      // Written through putSerializable with a direct cast, so this branch needs PaymentDirection
      // to be Serializable at run time, or the cast throws ClassCastException.
      __result.putSerializable("paymentDirection", (Serializable) paymentDirection);
    }
    return __result;
  }

  /**
   * Compares key presence and then the value for flags and then for paymentDirection; two
   * instances read from an empty Bundle are equal, since both hold 0 and WITHDRAWAL.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentsFragmentArgs that = (PaymentsFragmentArgs) object;
    if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
      return false;
    }
    if (getFlags() != that.getFlags()) {
      return false;
    }
    if (arguments.containsKey("paymentDirection") != that.arguments.containsKey("paymentDirection")) {
      return false;
    }
    if (getPaymentDirection() != null ? !getPaymentDirection().equals(that.getPaymentDirection()) : that.getPaymentDirection() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, flags 0 with WITHDRAWAL gives (1·31 + 0)·31 + h = 961 + h, where h is
    // WITHDRAWAL's own hashCode.
    int result = 1;
    result = 31 * result + getFlags();
    result = 31 * result + (getPaymentDirection() != null ? getPaymentDirection().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentsFragmentArgs{"
        + "flags=" + getFlags()
        + ", paymentDirection=" + getPaymentDirection()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PaymentsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with an empty map; unlike fromBundle, it fills in no defaults, so flags and
     * paymentDirection stay unset until their setters are called.
     */
    public Builder() {
    }

    @NonNull
    public PaymentsFragmentArgs build() {
      // The new instance copies the map, so later setter calls on this builder do not change it.
      PaymentsFragmentArgs result = new PaymentsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public PaymentsFragmentArgs.Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    @NonNull
    public PaymentsFragmentArgs.Builder setPaymentDirection(
        @NonNull PaymentDirection paymentDirection) {
      if (paymentDirection == null) {
        throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentDirection", paymentDirection);
      return this;
    }

    /**
     * Reads the builder's current map, which after the no-argument constructor holds only the
     * values set so far.
     */
    public int getFlags() {
      return (int) arguments.get("flags");
    }

    @NonNull
    public PaymentDirection getPaymentDirection() {
      return (PaymentDirection) arguments.get("paymentDirection");
    }
  }
}
