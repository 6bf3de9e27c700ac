/*
 * Carries the required "code" String to one navigation destination. fromBundle reads it from a
 * Bundle and throws when it is missing or null, and toBundle writes it back under the same key.
 * The single map behind the getter, equals, hashCode and toString is filled by fromBundle, by the
 * map constructor, or by Builder through build, which copies the builder's map.
 */
package com.welteza.app.ui.authFlow.savePinCode.step2;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the PIN saving step 2 screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class SavePinCodeStep2FragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Private; fromBundle is its only caller and fills the map after checking the Bundle.
     */
    private SavePinCodeStep2FragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public SavePinCodeStep2FragmentArgs(HashMap argumentsMap) {
        // No checks run here, so a map without "code" yields args whose getCode returns null.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static SavePinCodeStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
        SavePinCodeStep2FragmentArgs __result = new SavePinCodeStep2FragmentArgs();
        // Set before reading, so the Bundle unpacks values with this app's class loader.
        bundle.setClassLoader(SavePinCodeStep2FragmentArgs.class.getClassLoader());
        // Presence is checked before null, so "never passed" and "passed as null" give separate
        // messages.
        if (bundle.containsKey("code")) {
            String code = bundle.getString("code");
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("code", code);
        } else {
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getCode() {
        return (String) arguments.get("code");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Without a "code" entry the Bundle comes out empty, and fromBundle then throws on it.
        if (arguments.containsKey("code")) {
            String code = (String) arguments.get("code");
            __result.putString("code", code);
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
        SavePinCodeStep2FragmentArgs that = (SavePinCodeStep2FragmentArgs) object;
        // Checking presence first keeps args with no key unequal to args whose key maps to null.
        if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
            return false;
        }
        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: code "1" has hash 49, so the result is 31 * 1 + 49 = 80; a null code gives 31.
        result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SavePinCodeStep2FragmentArgs{"
            + "code=" + getCode()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SavePinCodeStep2FragmentArgs original) {
            // Copies the original's entries, so setCode on the builder leaves the original
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String code) {
            // @NonNull is not enforced at run time, so a null from Java is turned into an
            // IllegalArgumentException here.
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
        }

        @NonNull
        public SavePinCodeStep2FragmentArgs build() {
            return new SavePinCodeStep2FragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setCode(@NonNull String code) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            return this;
        }

        @NonNull
        public String getCode() {
            return (String) arguments.get("code");
        }
    }
}
