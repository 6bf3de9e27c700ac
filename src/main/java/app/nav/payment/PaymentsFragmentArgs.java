/*
 * Holds the arguments of a payments screen: a paymentDirection string, which falls back to
 * "WITHDRAWAL" when absent, and an optional MainNavCmdBundle. fromBundle fills the string-keyed
 * map from an Android Bundle, and the Builder fills it from code. toBundle writes the map back,
 * always with a direction and with the bundle argument only when its key is stored. The getters,
 * equals, hashCode and toString all read that one map.
 */
package app.nav.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.ArgsValidator;

/**
 * paymentDirection is optional and defaults to "WITHDRAWAL". mainNavCmdBundle is optional too (the
 * burger menu's drawer opens the screen without one) but must not be passed as null.
 */
public final class PaymentsFragmentArgs {
    /**
     * Public and mutable. The getters cast whatever is stored under "paymentDirection" and
     * "mainNavCmdBundle", and a key that was never put makes its getter return null.
     */
    public final HashMap arguments;

    public PaymentsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public PaymentsFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into a fresh map, so later changes to argumentsMap do not reach this
        // instance. The values are shared, not copied.
        HashMap map = new HashMap();
        this.arguments = map;
        map.putAll(argumentsMap);
    }

    @NonNull
    public static PaymentsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentsFragmentArgs __result = new PaymentsFragmentArgs();
        // When the key is absent, the default is stored. When it is present but null, the call
        // throws, so a direction stored by fromBundle is never null.
        if (ArgsValidator.hasArgument(PaymentsFragmentArgs.class, bundle, "paymentDirection")) {
            String paymentDirection = bundle.getString("paymentDirection");
            if (paymentDirection != null) {
                __result.arguments.put("paymentDirection", paymentDirection);
            } else {
                throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("paymentDirection", "WITHDRAWAL");
        }
        // A missing mainNavCmdBundle reads as null; one mapped to null throws.
        if (!bundle.containsKey("mainNavCmdBundle")) {
            return __result;
        }
        // This check depends only on the class, so once the bundle has the key it either always
        // passes or always throws.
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

    @Nullable
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @NonNull
    public final String getPaymentDirection() {
        return (String) this.arguments.get("paymentDirection");
    }

    @NonNull
    public final Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("paymentDirection")) {
            // The stored string is written as is. When the key was never set, for instance after
            // the no-argument constructor, "WITHDRAWAL" is written in its place.
            __result.putString("paymentDirection", (String) this.arguments.get("paymentDirection"));
        } else {
            __result.putString("paymentDirection", "WITHDRAWAL");
        }
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // A null value goes through the Parcelable branch, so the key is still written, mapped
            // to null.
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
        PaymentsFragmentArgs that = (PaymentsFragmentArgs) object;
        // Presence is compared before values. An instance from fromBundle, which always stores a
        // direction, therefore never equals one made with the no-argument constructor.
        if (this.arguments.containsKey("paymentDirection") != that.arguments.containsKey("paymentDirection")) {
            return false;
        }
        if (getPaymentDirection() != null) {
            if (!getPaymentDirection().equals(that.getPaymentDirection())) {
                return false;
            }
        } else if (that.getPaymentDirection() != null) {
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
        // With a direction hash h and no bundle argument, the result is (31 + h) * 31 + 0. Int
        // arithmetic wraps silently if this overflows.
        int result = ((1 * 31) + (getPaymentDirection() != null ? getPaymentDirection().hashCode() : 0)) * 31;
        return result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaymentsFragmentArgs{paymentDirection=" + getPaymentDirection() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }


    /** Builds the arguments: the required ones through the constructor, the others by setters. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle, @NonNull String paymentDirection) {
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
            if (paymentDirection == null) {
                throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentDirection", paymentDirection);
        }

        @NonNull
        public PaymentsFragmentArgs build() {
            // Each build copies into a new instance, so builds from one builder are independent
            // objects.
            PaymentsFragmentArgs result = new PaymentsFragmentArgs();
            result.arguments.putAll(this.arguments);
            return result;
        }
    }
}
