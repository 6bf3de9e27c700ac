/*
 * Hands one required User object, under the key "user", to a navigation destination. fromBundle
 * rebuilds it from a Bundle and toBundle writes it back, both choosing Parcelable or Serializable
 * handling by the interfaces User implements, and both throwing UnsupportedOperationException when
 * it has neither. Builder collects the value in its own map and build copies it into a new args
 * object, whose map then serves the getter, equals, hashCode and toString.
 */
package com.welteza.app.ui.authFlow.register.step3;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.User;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the registration step 3 screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class RegisterStep3FragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private RegisterStep3FragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public RegisterStep3FragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static RegisterStep3FragmentArgs fromBundle(@NonNull Bundle bundle) {
        RegisterStep3FragmentArgs __result = new RegisterStep3FragmentArgs();
        // The loader is set before reading, so the User object is unpacked with this app's
        // classes.
        bundle.setClassLoader(RegisterStep3FragmentArgs.class.getClassLoader());
        if (bundle.containsKey("user")) {
            User user;
            // Decided by the User class, not by the stored value, so the branch taken is the same
            // on every call; a value of another type under "user" fails at the cast.
            if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
                user = (User) bundle.get("user");
            } else {
                throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Catches a key that is present but mapped to null, for example a Bundle written by
            // toBundle from args holding null.
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("user", user);
        } else {
            throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public User getUser() {
        // Returns null only if the map has no "user" entry or holds null there.
        return (User) arguments.get("user");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("user")) {
            User user = (User) arguments.get("user");
            // A null user also goes to putParcelable, because casting null succeeds; the key is
            // then present with null, which fromBundle refuses.
            if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
                __result.putParcelable("user", Parcelable.class.cast(user));
            } else if (Serializable.class.isAssignableFrom(User.class)) {
                __result.putSerializable("user", Serializable.class.cast(user));
            } else {
                throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        RegisterStep3FragmentArgs that = (RegisterStep3FragmentArgs) object;
        // Args lacking the key and args mapping it to null fail this test, so they are unequal.
        if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
            return false;
        }
        if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a user with hash 5 gives 31 + 5 = 36; a null user gives 31.
        result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RegisterStep3FragmentArgs{"
            + "user=" + getUser()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RegisterStep3FragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull User user) {
            // @NonNull does not stop null at run time, so Java callers get an
            // IllegalArgumentException here instead.
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("user", user);
        }

        @NonNull
        public RegisterStep3FragmentArgs build() {
            return new RegisterStep3FragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setUser(@NonNull User user) {
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("user", user);
            return this;
        }

        @NonNull
        public User getUser() {
            return (User) arguments.get("user");
        }
    }
}
