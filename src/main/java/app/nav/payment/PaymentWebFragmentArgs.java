/*
 * Carries the two required arguments of a payment web screen, a Payment and a MainNavCmdBundle, in
 * one string-keyed map under the keys "payment" and "mainNavCmdBundle". fromBundle reads and
 * validates them from an Android Bundle, and the Builder takes them from code. toBundle writes
 * them back as Parcelable or Serializable values, depending on which interface each class
 * implements. The getters, equals, hashCode and toString all read that same map, so they see
 * whatever a constructor, fromBundle or the builder put there.
 */
package app.nav.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MainNavCmdBundle;
import app.payments.Payment;

import java.io.Serializable;
import java.util.HashMap;

import navargs.ArgsValidator;

public final class PaymentWebFragmentArgs {
    /**
     * Public and mutable. Each getter casts the value stored under its key, so a value of another
     * type put here fails with ClassCastException only when it is read.
     */
    public final HashMap arguments;

    public PaymentWebFragmentArgs() {
        this.arguments = new HashMap();
    }

    public PaymentWebFragmentArgs(HashMap argumentsMap) {
        // The given map's entries are copied into a new map, so later puts or removes on
        // argumentsMap do not reach this instance. The values themselves are shared, not copied.
        HashMap map = new HashMap();
        this.arguments = map;
        map.putAll(argumentsMap);
    }

    @NonNull
    public static PaymentWebFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentWebFragmentArgs __result = new PaymentWebFragmentArgs();
        // payment is checked before mainNavCmdBundle, so a bundle missing both reports only
        // payment as missing.
        if (ArgsValidator.hasArgument(PaymentWebFragmentArgs.class, bundle, "payment")) {
            // This check depends only on the class and not on the bundle's contents, so for a
            // given build it either always passes or always throws.
            if (!Parcelable.class.isAssignableFrom(Payment.class) && !Serializable.class.isAssignableFrom(Payment.class)) {
                throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Payment payment = (Payment) bundle.get("payment");
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("payment", payment);
            // Unlike payment, the presence of this key is tested with containsKey directly rather
            // than through ArgsValidator.
            if (!bundle.containsKey("mainNavCmdBundle")) {
                throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) && !Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @NonNull
    public final Payment getPayment() {
        return (Payment) this.arguments.get("payment");
    }

    @NonNull
    public final Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("payment")) {
            Payment payment = (Payment) this.arguments.get("payment");
            // A null value takes the Parcelable branch, so the key is still written to the bundle,
            // mapped to null.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                __result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                __result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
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

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentWebFragmentArgs that = (PaymentWebFragmentArgs) object;
        // Key presence is compared before the values, so an instance holding a key mapped to null
        // differs from one lacking the key, even though both getters return null.
        if (this.arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
            return false;
        }
        if (getPayment() != null) {
            if (!getPayment().equals(that.getPayment())) {
                return false;
            }
        } else if (that.getPayment() != null) {
            return false;
        }
        if (this.arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null) {
            if (!getMainNavCmdBundle().equals(that.getMainNavCmdBundle())) {
                return false;
            }
        } else if (that.getMainNavCmdBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with the factor 31. With a payment hash of 5 and a bundle
        // hash of 7, (31 + 5) * 31 = 1116, and adding 7 gives 1123. A missing value counts as 0.
        int result = ((1 * 31) + (getPayment() != null ? getPayment().hashCode() : 0)) * 31;
        return result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaymentWebFragmentArgs{payment=" + getPayment() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }


    /** Builds the arguments: the required ones through the constructor, the others by setters. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull Payment payment, @NonNull MainNavCmdBundle mainNavCmdBundle) {
            // The checks run in parameter order, so a null payment throws before mainNavCmdBundle
            // is looked at, and no builder is returned either way.
            if (payment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("payment", payment);
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public PaymentWebFragmentArgs build() {
            // Each build copies the builder's map into a fresh instance, so repeated builds give
            // independent objects holding the same values.
            PaymentWebFragmentArgs result = new PaymentWebFragmentArgs();
            result.arguments.putAll(this.arguments);
            return result;
        }
    }
}
