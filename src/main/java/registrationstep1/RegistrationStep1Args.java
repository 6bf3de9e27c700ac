/*
 * Carries the single required registrationBundle argument of the registration step 1 destination
 * between a navigation Bundle and a map keyed by argument name. fromBundle reads and checks the
 * Bundle, and toBundle writes the map back to a Bundle. The Builder fills or edits a map that
 * build hands to the public constructor. equals, hashCode and toString all read the value through
 * getRegistrationBundle, so they agree with what the map holds.
 */
package registrationstep1;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.RegistrationBundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the registration step 1 screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class RegistrationStep1Args implements NavArgs {
    /**
     * Holds at most the one key registrationBundle. It is public and mutable, so whatever is put
     * here is what toBundle writes and what the getter returns.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only fromBundle uses this, and it fills the map itself after checking the Bundle.
     */
    private RegistrationStep1Args() {
    }

    /**
     * Copies the entries of argumentsMap without checking them, so a map lacking
     * registrationBundle gives args whose getter returns null. Builder.build passes its own map
     * here.
     */
    @SuppressWarnings("unchecked")
    public RegistrationStep1Args(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static RegistrationStep1Args fromBundle(@NonNull Bundle bundle) {
        RegistrationStep1Args __result = new RegistrationStep1Args();
        // The Bundle must know the app's class loader before any value is read, or unparcelling a
        // RegistrationBundle may fail to find the class.
        bundle.setClassLoader(RegistrationStep1Args.class.getClassLoader());
        if (bundle.containsKey("registrationBundle")) {
            RegistrationBundle registrationBundle;
            // This check depends only on the class, so it decides the same way on every call. The
            // else branch is reached only when RegistrationBundle is neither Parcelable nor
            // Serializable.
            if (Parcelable.class.isAssignableFrom(RegistrationBundle.class) || Serializable.class.isAssignableFrom(RegistrationBundle.class)) {
                registrationBundle = (RegistrationBundle) bundle.get("registrationBundle");
            } else {
                throw new UnsupportedOperationException(RegistrationBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null is refused just like a missing key, so a successful
            // fromBundle always holds a non-null value.
            if (registrationBundle == null) {
                throw new IllegalArgumentException("Argument \"registrationBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("registrationBundle", registrationBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"registrationBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public RegistrationBundle getRegistrationBundle() {
        return (RegistrationBundle) arguments.get("registrationBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("registrationBundle")) {
            RegistrationBundle registrationBundle = (RegistrationBundle) arguments.get("registrationBundle");
            // Parcelable is tried first, so a type that is both is written as a Parcelable. A null
            // value also takes this branch, since casting null succeeds and putParcelable stores
            // the null.
            if (Parcelable.class.isAssignableFrom(RegistrationBundle.class) || registrationBundle == null) {
                __result.putParcelable("registrationBundle", Parcelable.class.cast(registrationBundle));
            } else if (Serializable.class.isAssignableFrom(RegistrationBundle.class)) {
                __result.putSerializable("registrationBundle", Serializable.class.cast(registrationBundle));
            } else {
                throw new UnsupportedOperationException(RegistrationBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        RegistrationStep1Args that = (RegistrationStep1Args) object;
        // Presence of the key is compared first, then the values by equals, with two nulls counted
        // as equal.
        if (arguments.containsKey("registrationBundle") != that.arguments.containsKey("registrationBundle")) {
            return false;
        }
        if (getRegistrationBundle() != null ? !getRegistrationBundle().equals(that.getRegistrationBundle()) : that.getRegistrationBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so a bundle with hash h gives 31 + h and an absent value gives 31.
        result = 31 * result + (getRegistrationBundle() != null ? getRegistrationBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RegistrationStep1Args{"
            + "registrationBundle=" + getRegistrationBundle()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RegistrationStep1Args original) {
            // Copies the entries, so later setters on the builder leave the original's map
            // unchanged; the values themselves are shared.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RegistrationBundle registrationBundle) {
            if (registrationBundle == null) {
                throw new IllegalArgumentException("Argument \"registrationBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationBundle", registrationBundle);
        }

        @NonNull
        public RegistrationStep1Args build() {
            return new RegistrationStep1Args(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setRegistrationBundle(@NonNull RegistrationBundle registrationBundle) {
            if (registrationBundle == null) {
                throw new IllegalArgumentException("Argument \"registrationBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registrationBundle", registrationBundle);
            return this;
        }

        @NonNull
        public RegistrationBundle getRegistrationBundle() {
            return (RegistrationBundle) arguments.get("registrationBundle");
        }
    }
}
