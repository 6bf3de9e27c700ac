/*
 * Passes one required MainNavCmdBundle object, under the key "mainNavCmdBundle", to a navigation
 * destination. fromBundle reads it and rejects a missing key or a null value, while toBundle
 * writes it out. Both choose Parcelable or Serializable handling by the interfaces
 * MainNavCmdBundle implements, and throw UnsupportedOperationException if it has neither. Builder
 * holds its own map and build copies it, and the resulting map is what the getter, equals,
 * hashCode and toString read.
 */
package com.welteza.app.ui.branoRelFlow;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the TestWidgets screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class BranoRelFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Private; only fromBundle creates an empty instance and fills it.
     */
    private BranoRelFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public BranoRelFragmentArgs(HashMap argumentsMap) {
        // Copies the given entries without checking them, so the map may lack the key or hold a
        // value of another type.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static BranoRelFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BranoRelFragmentArgs __result = new BranoRelFragmentArgs();
        // Set before any read, so the custom object is unpacked with this app's class loader.
        bundle.setClassLoader(BranoRelFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle;
            // The condition depends only on the class, so the same branch runs every time.
            // bundle.get returns the stored object either way, and the cast throws if another type
            // sits under the key.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null ends here, with a message distinct from the missing-key
            // case.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        // Null only when the map lacks the key or maps it to null; fromBundle and Builder allow
        // neither.
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // A null value takes this branch too, as casting null to Parcelable succeeds; the key
            // is then written holding null, which fromBundle rejects.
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

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BranoRelFragmentArgs that = (BranoRelFragmentArgs) object;
        // Presence is compared first, so a missing key and a key holding null make the args
        // unequal.
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        // Equality of the args follows MainNavCmdBundle's own equals.
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a value with hash 4 gives 31 * 1 + 4 = 35; a null value gives 31.
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BranoRelFragmentArgs{"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull BranoRelFragmentArgs original) {
            // Copies the original's entries, so later setters change only the builder's map; the
            // object itself is shared, not copied.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            // @NonNull is not enforced at run time, so a null from Java is rejected here with an
            // IllegalArgumentException.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public BranoRelFragmentArgs build() {
            return new BranoRelFragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setMainNavCmdBundle(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
            return this;
        }

        @NonNull
        public MainNavCmdBundle getMainNavCmdBundle() {
            return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        }
    }
}
