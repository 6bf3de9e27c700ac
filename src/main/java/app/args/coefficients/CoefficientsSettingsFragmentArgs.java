/*
 * Holds the one required navigation argument, a MainNavCmdBundle, for a settings destination, and
 * moves it between a Bundle and a typed object. fromBundle checks the Bundle and fills the shared
 * arguments map, the getter reads that map, and toBundle writes it back under the same key.
 * equals, hashCode and toString all go through the getter, so two instances built from equal
 * bundles compare equal and hash alike.
 */
package app.args.coefficients;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MainNavCmdBundle;

import navargs.ArgsValidator;

import java.io.Serializable;
import java.util.HashMap;

public final class CoefficientsSettingsFragmentArgs {
    /**
     * Raw map from argument name to value. Every constructor, fromBundle and toBundle read or fill
     * it under the key "mainNavCmdBundle".
     */
    public final HashMap arguments = new HashMap();

    public CoefficientsSettingsFragmentArgs() {
    }

    @NonNull
    public static CoefficientsSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CoefficientsSettingsFragmentArgs coefficientsSettingsFragmentArgs = new CoefficientsSettingsFragmentArgs();
        // A missing key is an error because the argument has no default. The check goes through
        // ArgsValidator.hasArgument before any value is read.
        if (!ArgsValidator.hasArgument(CoefficientsSettingsFragmentArgs.class, bundle, "mainNavCmdBundle")) {
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
            // Bundle.get returns an Object, so the value is cast. A key that is present but holds
            // null still fails below, because the argument is non-null.
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            } else {
                coefficientsSettingsFragmentArgs.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
                return coefficientsSettingsFragmentArgs;
            }
        } else {
            throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @NonNull
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || CoefficientsSettingsFragmentArgs.class != object.getClass()) {
            return false;
        } else {
            CoefficientsSettingsFragmentArgs coefficientsSettingsFragmentArgs = (CoefficientsSettingsFragmentArgs) object;
            // An instance holding the key and one lacking it are unequal, even when both getters
            // would return null.
            if (this.arguments.containsKey("mainNavCmdBundle") != coefficientsSettingsFragmentArgs.arguments.containsKey("mainNavCmdBundle")) {
                return false;
            } else {
                if (getMainNavCmdBundle() != null) {
                    if (getMainNavCmdBundle().equals(coefficientsSettingsFragmentArgs.getMainNavCmdBundle())) {
                        return true;
                    }
                } else if (coefficientsSettingsFragmentArgs.getMainNavCmdBundle() == null) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int b;
        if (getMainNavCmdBundle() != null) {
            b = getMainNavCmdBundle().hashCode();
        } else {
            b = 0;
        }
        // Equals 31 * 1 plus the bundle's hash. For a bundle whose hashCode is 5 the result is 36,
        // and for no bundle it is 31.
        return b + 31;
    }

    @Override
    public final String toString() {
        return "CoefficientsSettingsFragmentArgs{mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    public CoefficientsSettingsFragmentArgs(HashMap arguments) {
        // putAll copies the entries, so later changes to the passed map do not reach this
        // instance. The values themselves are shared.
        this.arguments.putAll(arguments);
    }

    /**
     * Holds only the shared navigation bundle, which must not be null.
     */
    @SuppressWarnings("unchecked")
    public CoefficientsSettingsFragmentArgs(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        this();
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    /**
     * Writes every stored argument to a new Bundle under its name.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // A null value takes the Parcelable branch, since casting null to Parcelable succeeds
            // and putParcelable then stores null under the key.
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
}
