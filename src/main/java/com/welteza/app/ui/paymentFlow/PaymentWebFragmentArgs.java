/*
 * Holds the arguments of the payment web screen in a map keyed by argument name. Three arguments
 * are required and must not be null: paymentId, paymentUrl and paymentDirection. The int flags
 * argument is optional and falls back to 0. fromBundle checks a Bundle and copies its values into
 * the map, and toBundle writes the map back into a new Bundle. The nested Builder assembles an
 * instance either from values or from a copy of an existing one. Every getter, and equals,
 * hashCode and toString, reads the same map and casts each value to its argument type.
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
public class PaymentWebFragmentArgs implements NavArgs {
  /**
   * Raw map whose values are an Integer for flags, Strings for paymentId and paymentUrl, and a
   * PaymentDirection; the getters cast on read, so a value of the wrong type fails with
   * ClassCastException only when it is read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private PaymentWebFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries, so setters called on the builder after build() do not
   * change this instance; the value objects themselves are shared.
   */
  private PaymentWebFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentWebFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentWebFragmentArgs __result = new PaymentWebFragmentArgs();
    // Set before the first read, because reading a Bundle can unparcel all of its contents, and a
    // custom class such as PaymentDirection needs the app's class loader to be resolved.
    bundle.setClassLoader(PaymentWebFragmentArgs.class.getClassLoader());
    // flags is optional: a Bundle without the key yields getFlags() == 0.
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      __result.arguments.put("flags", 0);
    }
    // A missing key and a key holding null both throw IllegalArgumentException, and the checks run
    // in the order paymentId, paymentUrl, paymentDirection; a Bundle lacking all three therefore
    // reports paymentId.
    if (!bundle.containsKey("paymentId")) {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    } else {
      String paymentId;
      paymentId = bundle.getString("paymentId");
      if (paymentId == null) {
        throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentId", paymentId);
    }
    if (!bundle.containsKey("paymentUrl")) {
      throw new IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue");
    } else {
      String paymentUrl;
      paymentUrl = bundle.getString("paymentUrl");
      if (paymentUrl == null) {
        throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentUrl", paymentUrl);
    }
    if (!bundle.containsKey("paymentDirection")) {
      throw new IllegalArgumentException("Required argument \"paymentDirection\" is missing and does not have an android:defaultValue");
    } else {
      // The test is on the class, not on the value, so it gives the same answer on every call;
      // bundle.get returns whatever object was stored, whether by putParcelable or by
      // putSerializable.
      if (Parcelable.class.isAssignableFrom(PaymentDirection.class) || Serializable.class.isAssignableFrom(PaymentDirection.class)) {
        PaymentDirection paymentDirection = (PaymentDirection) bundle.get("paymentDirection");
        if (paymentDirection == null) {
          throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("paymentDirection", paymentDirection);
      } else {
        throw new UnsupportedOperationException(PaymentDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer; fromBundle always stores a value here, either the given int or 0.
   */
  public int getFlags() {
    return (int) arguments.get("flags");
  }

  @NonNull
  public String getPaymentId() {
    return (String) arguments.get("paymentId");
  }

  @NonNull
  public String getPaymentUrl() {
    return (String) arguments.get("paymentUrl");
  }

  @NonNull
  public PaymentDirection getPaymentDirection() {
    return (PaymentDirection) arguments.get("paymentDirection");
  }

  /**
   * The four keys that fromBundle reads are written under the same names, so
   * fromBundle(args.toBundle()) yields an instance equal to args.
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
    if (arguments.containsKey("paymentId")) {
      String paymentId = (String) arguments.get("paymentId");
      __result.putString("paymentId", paymentId);
    }
    if (arguments.containsKey("paymentUrl")) {
      String paymentUrl = (String) arguments.get("paymentUrl");
      __result.putString("paymentUrl", paymentUrl);
    }
    if (arguments.containsKey("paymentDirection")) {
      PaymentDirection paymentDirection = (PaymentDirection) arguments.get("paymentDirection");
      // When PaymentDirection implements both interfaces, the Parcelable form wins; a null value
      // is also routed to putParcelable and stored as null.
      if (Parcelable.class.isAssignableFrom(PaymentDirection.class) || paymentDirection == null) {
        __result.putParcelable("paymentDirection", (Parcelable) Parcelable.class.cast(paymentDirection));
      } else if (Serializable.class.isAssignableFrom(PaymentDirection.class)) {
        __result.putSerializable("paymentDirection", (Serializable) Serializable.class.cast(paymentDirection));
      } else {
        throw new UnsupportedOperationException(PaymentDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * For each argument in turn, compares whether the key is present and then the value, so two
   * instances read from the same Bundle compare equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentWebFragmentArgs that = (PaymentWebFragmentArgs) object;
    if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
      return false;
    }
    if (getFlags() != that.getFlags()) {
      return false;
    }
    if (arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
      return false;
    }
    if (getPaymentId() != null ? !getPaymentId().equals(that.getPaymentId()) : that.getPaymentId() != null) {
      return false;
    }
    if (arguments.containsKey("paymentUrl") != that.arguments.containsKey("paymentUrl")) {
      return false;
    }
    if (getPaymentUrl() != null ? !getPaymentUrl().equals(that.getPaymentUrl()) : that.getPaymentUrl() != null) {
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

  /**
   * Combines the four values in the same order as equals, with a null object counting as 0; for
   * example, flags 0 with all three objects null gives ((1·31)·31·31)·31 = 923521.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getFlags();
    result = 31 * result + (getPaymentId() != null ? getPaymentId().hashCode() : 0);
    result = 31 * result + (getPaymentUrl() != null ? getPaymentUrl().hashCode() : 0);
    result = 31 * result + (getPaymentDirection() != null ? getPaymentDirection().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Values appear as their own toString output, so the paymentDirection text depends on
    // PaymentDirection.toString.
    return "PaymentWebFragmentArgs{"
        + "flags=" + getFlags()
        + ", paymentId=" + getPaymentId()
        + ", paymentUrl=" + getPaymentUrl()
        + ", paymentDirection=" + getPaymentDirection()
        + "}";
  }

  /**
   * Keeps its own map separate from any built instance; build() copies it, so one builder can
   * produce several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies all entries of original, including flags, so the new builder starts with exactly the
     * original's values.
     */
    public Builder(PaymentWebFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * All three required values are checked for null before any is stored; flags is not set here
     * and must be supplied through setFlags.
     */
    public Builder(@NonNull String paymentId, @NonNull String paymentUrl,
        @NonNull PaymentDirection paymentDirection) {
      if (paymentId == null) {
        throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
      }
      if (paymentUrl == null) {
        throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
      }
      if (paymentDirection == null) {
        throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentId", paymentId);
      this.arguments.put("paymentUrl", paymentUrl);
      this.arguments.put("paymentDirection", paymentDirection);
    }

    @NonNull
    public PaymentWebFragmentArgs build() {
      PaymentWebFragmentArgs result = new PaymentWebFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public PaymentWebFragmentArgs.Builder setFlags(int flags) {
      // Any int is accepted; there is no range check.
      this.arguments.put("flags", flags);
      return this;
    }

    @NonNull
    public PaymentWebFragmentArgs.Builder setPaymentId(@NonNull String paymentId) {
      if (paymentId == null) {
        throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    @NonNull
    public PaymentWebFragmentArgs.Builder setPaymentUrl(@NonNull String paymentUrl) {
      if (paymentUrl == null) {
        throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentUrl", paymentUrl);
      return this;
    }

    @NonNull
    public PaymentWebFragmentArgs.Builder setPaymentDirection(
        @NonNull PaymentDirection paymentDirection) {
      if (paymentDirection == null) {
        throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentDirection", paymentDirection);
      return this;
    }

    /**
     * Builder getters return the builder's current, not-yet-built values.
     */
    public int getFlags() {
      return (int) arguments.get("flags");
    }

    @NonNull
    public String getPaymentId() {
      return (String) arguments.get("paymentId");
    }

    @NonNull
    public String getPaymentUrl() {
      return (String) arguments.get("paymentUrl");
    }

    @NonNull
    public PaymentDirection getPaymentDirection() {
      return (PaymentDirection) arguments.get("paymentDirection");
    }
  }
}
