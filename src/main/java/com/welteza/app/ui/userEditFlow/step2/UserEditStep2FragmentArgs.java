/*
 * Holds the one required argument of user edit step 2, the email, in an untyped HashMap.
 * fromBundle validates and reads it from a Bundle, and toBundle writes it back. The Builder starts
 * from an email or copies existing args, then build copies its map into a new instance. Equality
 * and the hash code depend only on the email.
 */
package com.welteza.app.ui.userEditFlow.step2;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the user edit step 2 screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class UserEditStep2FragmentArgs implements NavArgs {
    /**
     * A raw map, so each getter casts its value back to String.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself.
     */
    private UserEditStep2FragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public UserEditStep2FragmentArgs(HashMap argumentsMap) {
        // Copies the entries without validating them; an empty map gives args with no email.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static UserEditStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
        UserEditStep2FragmentArgs __result = new UserEditStep2FragmentArgs();
        // Sets the class loader on the bundle before any value is read.
        bundle.setClassLoader(UserEditStep2FragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null fail with different messages, and both throw
        // IllegalArgumentException.
        if (bundle.containsKey("email")) {
            String email = bundle.getString("email");
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("email", email);
        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getEmail() {
        // Returns what the map holds under "email", which is null when the key is absent.
        return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // When the map has no email, the bundle gets no key, and fromBundle on that bundle throws.
        if (arguments.containsKey("email")) {
            String email = (String) arguments.get("email");
            __result.putString("email", email);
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
        UserEditStep2FragmentArgs that = (UserEditStep2FragmentArgs) object;
        // Presence is compared first, then the values, with null treated as equal only to null.
        if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so args without an email hash to 31, and otherwise to 31 plus the email's
        // hash.
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserEditStep2FragmentArgs{"
            + "email=" + getEmail()
            + "}";
    }

    /**
     * Has its own map, so edits to a builder never reach args that were already built.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull UserEditStep2FragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String email) {
            // Java callers can still pass null despite @NonNull, so the check is made at runtime.
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
        }

        @NonNull
        public UserEditStep2FragmentArgs build() {
            // The constructor copies the map, so a later setEmail on this builder leaves the built
            // args unchanged.
            return new UserEditStep2FragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setEmail(@NonNull String email) {
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
            return this;
        }

        @NonNull
        public String getEmail() {
            return (String) arguments.get("email");
        }
    }
}
