/*
 * Carries one required String, stored under the key "phone", between navigation destinations.
 * fromBundle checks an incoming Bundle and fills the map, and toBundle writes the map back under
 * the same key. The getter, equals, hashCode and toString all read that one map. Builder edits a
 * map of its own, and build copies it, so args that are already built do not change when the
 * builder is edited later.
 */
package com.welteza.app.ui.authFlow.recovery.step1;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the password recovery step 1 screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class RecoveryStep1FragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Only fromBundle calls this, and it fills the map once its checks pass.
     */
    private RecoveryStep1FragmentArgs() {
    }

    /**
     * Copies the entries without checking them, so a map without "phone" gives args whose getPhone
     * returns null.
     */
    @SuppressWarnings("unchecked")
    public RecoveryStep1FragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static RecoveryStep1FragmentArgs fromBundle(@NonNull Bundle bundle) {
        RecoveryStep1FragmentArgs __result = new RecoveryStep1FragmentArgs();
        // Set before any read, so values are unpacked with this app's class loader.
        bundle.setClassLoader(RecoveryStep1FragmentArgs.class.getClassLoader());
        // Presence is checked before null, so an argument that was never passed and one passed as
        // null fail with different messages.
        if (bundle.containsKey("phone")) {
            String phone = bundle.getString("phone");
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("phone", phone);
        } else {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getPhone() {
        return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // With no "phone" entry the result is an empty Bundle, and fromBundle on that Bundle
        // throws.
        if (arguments.containsKey("phone")) {
            String phone = (String) arguments.get("phone");
            __result.putString("phone", phone);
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
        RecoveryStep1FragmentArgs that = (RecoveryStep1FragmentArgs) object;
        // Presence is compared first, so args that lack the key and args that map it to null are
        // unequal, even though both getters return null.
        if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
            return false;
        }
        if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: phone "a" has hash 97, so the result is 31 * 1 + 97 = 128; a null phone gives
        // 31.
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecoveryStep1FragmentArgs{"
            + "phone=" + getPhone()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RecoveryStep1FragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String phone) {
            // @NonNull is not checked at run time, so a null passed from Java is caught here as an
            // IllegalArgumentException.
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("phone", phone);
        }

        @NonNull
        public RecoveryStep1FragmentArgs build() {
            return new RecoveryStep1FragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setPhone(@NonNull String phone) {
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("phone", phone);
            return this;
        }

        @NonNull
        public String getPhone() {
            return (String) arguments.get("phone");
        }
    }
}
