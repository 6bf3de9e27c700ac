/*
 * Carries one required RegistrationResult navigation argument. fromBundle restores it and throws
 * on a missing key or a null value, toBundle writes it back, and Builder creates args from a value
 * or copies existing args. fromBundle, the value Builder constructor and the setter reject null.
 * The public map constructor copies its entries without checks.
 */
package app.dorravex;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.RegistrationResult;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the registration step 2 screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class RegistrationStep2Args implements NavArgs {
    /**
     * Public and mutable; equals, hashCode, toString and toBundle all read this map, so entries
     * put here directly skip every null check.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so an empty instance exists only inside fromBundle, which fills it before returning
     * it.
     */
    private RegistrationStep2Args() {
    }

    /**
     * Copies the entries, so later changes to the passed map, such as further Builder setter
     * calls, do not reach this instance.
     */
    @SuppressWarnings("unchecked")
    public RegistrationStep2Args(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static RegistrationStep2Args fromBundle(@NonNull Bundle bundle) {
        RegistrationStep2Args __result = new RegistrationStep2Args();
        // Sets the class loader before any read, so the stored value can be recreated with this
        // app's classes.
        bundle.setClassLoader(RegistrationStep2Args.class.getClassLoader());
        if (bundle.containsKey("registrationResult")) {
            RegistrationResult registrationResult;
            // Branches on the declared type, not the stored value; a type that is neither
            // Parcelable nor Serializable throws before anything is read.
            if (Parcelable.class.isAssignableFrom(RegistrationResult.class) || Serializable.class.isAssignableFrom(RegistrationResult.class)) {
                registrationResult = (RegistrationResult) bundle.get("registrationResult");
            } else {
                throw new UnsupportedOperationException(RegistrationResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected, just as a missing key is.
            if (registrationResult == null) {
                throw new IllegalArgumentException("Argument \"registrationResult\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("registrationResult", registrationResult);
        } else {
            throw new IllegalArgumentException("Required argument \"registrationResult\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns null when the map lacks the key, for example after the map constructor was given an
     * empty map.
     */
    @NonNull
    public RegistrationResult getRegistrationResult() {
        return (RegistrationResult) arguments.get("registrationResult");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing key is skipped and leaves the Bundle without it; fromBundle then rejects that
        // Bundle.
        if (arguments.containsKey("registrationResult")) {
            RegistrationResult registrationResult = (RegistrationResult) arguments.get("registrationResult");
            // A null value takes the Parcelable branch, so the key is still written, holding null.
            if (Parcelable.class.isAssignableFrom(RegistrationResult.class) || registrationResult == null) {
                __result.putParcelable("registrationResult", Parcelable.class.cast(registrationResult));
            } else if (Serializable.class.isAssignableFrom(RegistrationResult.class)) {
                __result.putSerializable("registrationResult", Serializable.class.cast(registrationResult));
            } else {
                throw new UnsupportedOperationException(RegistrationResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        RegistrationStep2Args that = (RegistrationStep2Args) object;
        // Key presence is compared first, so args without the key never equal args that hold it.
        if (arguments.containsKey("registrationResult") != that.arguments.containsKey("registrationResult")) {
            return false;
        }
        if (getRegistrationResult() != null ? !getRegistrationResult().equals(that.getRegistrationResult()) : that.getRegistrationResult() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so a null result hashes to 31 and any other result to 31 plus that
        // value's hash.
        result = 31 * result + (getRegistrationResult() != null ? getRegistrationResult().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RegistrationStep2Args{"
            + "registrationResult=" + getRegistrationResult()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so the setters leave the original args unchanged.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull RegistrationStep2Args original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RegistrationResult registrationResult) {
            if (registrationResult == null) {
                throw new IllegalArgumentException("Argument \"registrationResult\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationResult", registrationResult);
        }

        @NonNull
        public RegistrationStep2Args build() {
            // The constructor copies this map, so a value set after build does not change the args
            // already built.
            return new RegistrationStep2Args(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setRegistrationResult(@NonNull RegistrationResult registrationResult) {
            if (registrationResult == null) {
                throw new IllegalArgumentException("Argument \"registrationResult\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationResult", registrationResult);
            return this;
        }

        @NonNull
        public RegistrationResult getRegistrationResult() {
            return (RegistrationResult) arguments.get("registrationResult");
        }
    }
}
