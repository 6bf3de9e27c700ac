/*
 * Holds the one required userEditBundle navigation argument for the first user-edit step, in a map
 * under the key "userEditBundle". Instances come from fromBundle when reading an incoming Bundle,
 * from Builder or the map constructor when sending, and toBundle writes the map back into a
 * Bundle. equals, hashCode and toString all read the value through getUserEditBundle.
 */
package app.ui.useredit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.UserEditBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.ArgsValidator;

public final class UserEditStep1FragmentArgs {
    /**
     * Public and raw, so any caller can put other keys or values of other types, and the getter's
     * cast would then fail.
     */
    public final HashMap arguments = new HashMap();

    public UserEditStep1FragmentArgs() {
    }

    @NonNull
    public static UserEditStep1FragmentArgs fromBundle(@NonNull Bundle bundle) {
        UserEditStep1FragmentArgs userEditStep1FragmentArgs = new UserEditStep1FragmentArgs();
        // Checks that the bundle carries the required argument
        if (!ArgsValidator.hasArgument(UserEditStep1FragmentArgs.class, bundle, "userEditBundle")) {
            throw new IllegalArgumentException("Required argument \"userEditBundle\" is missing and does not have an android:defaultValue");
        }
        // This type check runs before the value is read, so a key that is present still fails if
        // UserEditBundle were neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(UserEditBundle.class) && !Serializable.class.isAssignableFrom(UserEditBundle.class)) {
            throw new UnsupportedOperationException(UserEditBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns Object, so a value of another type under this key fails here with
        // ClassCastException.
        UserEditBundle userEditBundle = (UserEditBundle) bundle.get("userEditBundle");
        if (userEditBundle == null) {
            throw new IllegalArgumentException("Argument \"userEditBundle\" is marked as non-null but was passed a null value.");
        }
        userEditStep1FragmentArgs.arguments.put("userEditBundle", userEditBundle);
        return userEditStep1FragmentArgs;
    }

    @NonNull
    public final UserEditBundle getUserEditBundle() {
        // Gives null when the key is absent, which can happen after the no-argument or map
        // constructor.
        return (UserEditBundle) this.arguments.get("userEditBundle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserEditStep1FragmentArgs userEditStep1FragmentArgs = (UserEditStep1FragmentArgs) obj;
        // A HashMap returns null both for a missing key and for a stored null, so containsKey is
        // compared first to tell these two cases apart.
        if (this.arguments.containsKey("userEditBundle") != userEditStep1FragmentArgs.arguments.containsKey("userEditBundle")) {
            return false;
        }
        if (getUserEditBundle() != null) {
            if (!getUserEditBundle().equals(userEditStep1FragmentArgs.getUserEditBundle())) {
                return false;
            }
            return true;
        } else if (userEditStep1FragmentArgs.getUserEditBundle() != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // With no bundle the result is 31; otherwise it is 31 plus the bundle's hash, so instances
        // that are equal get equal hashes.
        return 31 + (getUserEditBundle() != null ? getUserEditBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UserEditStep1FragmentArgs{userEditBundle=" + getUserEditBundle() + "}";
    }

    /**
     * The entries are copied without checks, so a missing key or a null value is not rejected
     * here.
     */
    public UserEditStep1FragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    /**
     * The arguments as the destination reads them; an optional argument that was not set is
     * written with its default.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("userEditBundle")) {
            UserEditBundle userEditBundle = (UserEditBundle) arguments.get("userEditBundle");
            // A null value also takes the Parcelable branch, so the key is still written, holding
            // null.
            if (android.os.Parcelable.class.isAssignableFrom(UserEditBundle.class) || userEditBundle == null) {
                __result.putParcelable("userEditBundle", (android.os.Parcelable) android.os.Parcelable.class.cast(userEditBundle));
            } else {
                __result.putSerializable("userEditBundle", (java.io.Serializable) java.io.Serializable.class.cast(userEditBundle));
            }
        }
        return __result;
    }

    /** Builds the arguments: the required ones through the constructor, the others by setters. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull UserEditBundle userEditBundle) {
            // The @NonNull annotation does not stop a null at runtime, so the constructor checks
            // explicitly.
            if (userEditBundle == null) {
                throw new IllegalArgumentException("Argument \"userEditBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userEditBundle", userEditBundle);
        }

        @NonNull
        public UserEditStep1FragmentArgs build() {
            UserEditStep1FragmentArgs result = new UserEditStep1FragmentArgs();
            // The entries are copied into the result's own map, so the builder and the built
            // instance do not share a map.
            result.arguments.putAll(this.arguments);
            return result;
        }
    }
}
