/*
 * Passes one required RecoveryStep4Bundle object, under the key "recoveryBundle", to a navigation
 * destination. Because the value is a custom type, fromBundle and toBundle choose how to read or
 * write it by whether RecoveryStep4Bundle implements Parcelable or Serializable, and throw
 * UnsupportedOperationException if it implements neither. The map, filled by fromBundle or copied
 * in from Builder, is the single source for the getter, equals, hashCode and toString.
 */
package com.welteza.app.ui.authFlow.recovery.step4;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.RecoveryStep4Bundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the password recovery step 4 screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class RecoveryStep4FragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private RecoveryStep4FragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public RecoveryStep4FragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static RecoveryStep4FragmentArgs fromBundle(@NonNull Bundle bundle) {
        RecoveryStep4FragmentArgs __result = new RecoveryStep4FragmentArgs();
        // Set first, so unpacking the custom object uses this app's class loader.
        bundle.setClassLoader(RecoveryStep4FragmentArgs.class.getClassLoader());
        if (bundle.containsKey("recoveryBundle")) {
            RecoveryStep4Bundle recoveryBundle;
            // The test is on the class, so its result never changes at run time. bundle.get
            // returns the object whichever way it was stored, and the cast throws if the key holds
            // some other type.
            if (Parcelable.class.isAssignableFrom(RecoveryStep4Bundle.class) || Serializable.class.isAssignableFrom(RecoveryStep4Bundle.class)) {
                recoveryBundle = (RecoveryStep4Bundle) bundle.get("recoveryBundle");
            } else {
                throw new UnsupportedOperationException(RecoveryStep4Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Reached when the key is present but holds null, as toBundle produces for a null
            // value.
            if (recoveryBundle == null) {
                throw new IllegalArgumentException("Argument \"recoveryBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("recoveryBundle", recoveryBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"recoveryBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public RecoveryStep4Bundle getRecoveryBundle() {
        // Null only when the map lacks the key or maps it to null, which fromBundle and Builder
        // never allow.
        return (RecoveryStep4Bundle) arguments.get("recoveryBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("recoveryBundle")) {
            RecoveryStep4Bundle recoveryBundle = (RecoveryStep4Bundle) arguments.get("recoveryBundle");
            // A null value also takes this branch, since casting null to Parcelable succeeds; the
            // key is then written with null, which fromBundle rejects.
            if (Parcelable.class.isAssignableFrom(RecoveryStep4Bundle.class) || recoveryBundle == null) {
                __result.putParcelable("recoveryBundle", Parcelable.class.cast(recoveryBundle));
            } else if (Serializable.class.isAssignableFrom(RecoveryStep4Bundle.class)) {
                __result.putSerializable("recoveryBundle", Serializable.class.cast(recoveryBundle));
            } else {
                throw new UnsupportedOperationException(RecoveryStep4Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        RecoveryStep4FragmentArgs that = (RecoveryStep4FragmentArgs) object;
        // Presence is compared before the values, so a missing key and a key holding null are not
        // equal.
        if (arguments.containsKey("recoveryBundle") != that.arguments.containsKey("recoveryBundle")) {
            return false;
        }
        // Whether two args are equal rests on RecoveryStep4Bundle's own equals.
        if (getRecoveryBundle() != null ? !getRecoveryBundle().equals(that.getRecoveryBundle()) : that.getRecoveryBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a bundle whose hash is 10 gives 31 * 1 + 10 = 41; a null bundle gives 31.
        result = 31 * result + (getRecoveryBundle() != null ? getRecoveryBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecoveryStep4FragmentArgs{"
            + "recoveryBundle=" + getRecoveryBundle()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RecoveryStep4FragmentArgs original) {
            // Copies the original's entries, so builder setters never alter the original's map;
            // the bundle object itself is shared.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RecoveryStep4Bundle recoveryBundle) {
            // @NonNull is not enforced at run time, so a null from Java is rejected here.
            if (recoveryBundle == null) {
                throw new IllegalArgumentException("Argument \"recoveryBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("recoveryBundle", recoveryBundle);
        }

        @NonNull
        public RecoveryStep4FragmentArgs build() {
            return new RecoveryStep4FragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setRecoveryBundle(@NonNull RecoveryStep4Bundle recoveryBundle) {
            if (recoveryBundle == null) {
                throw new IllegalArgumentException("Argument \"recoveryBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("recoveryBundle", recoveryBundle);
            return this;
        }

        @NonNull
        public RecoveryStep4Bundle getRecoveryBundle() {
            return (RecoveryStep4Bundle) arguments.get("recoveryBundle");
        }
    }
}
