/*
 * Carries two navigation arguments in a raw HashMap: an int "flags" and an optional
 * MainNavCmdBundle. fromBundle fills the map from an incoming Bundle. toBundle writes the map out
 * again, storing the bundle object as Parcelable or Serializable depending on what its class
 * implements. The Builder assembles instances empty, from an existing instance, or around a
 * required MainNavCmdBundle. Equality and hashing cover both arguments, while toString shows only
 * flags.
 */
package com.welteza.app.ui.dalvaZa;

import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DalvaZaFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. "flags" is missing only when a Builder skipped setFlags, and
     * "mainNavCmdBundle" is missing whenever it was never supplied.
     */
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap
            ();

    @SuppressWarnings("unchecked")
    private DalvaZaFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private DalvaZaFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static DalvaZaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DalvaZaFragmentArgs __result = new DalvaZaFragmentArgs();
        // Sets the class loader before reading, so that the MainNavCmdBundle object in the Bundle
        // can be restored with this app's classes.
        bundle.setClassLoader(DalvaZaFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");
            __result.arguments.put("flags", flags);
        } else {
            // A missing "flags" falls back to 0.
            __result.arguments.put("flags", 0);
        }
        // Unlike flags, the bundle object gets no default. When the key is absent the map stays
        // without it, so the getter returns null and toBundle leaves it out.
        if (bundle.containsKey("mainNavCmdBundle")) {
            // The stored value is cast to MainNavCmdBundle, so a value of another type under this
            // key throws ClassCastException.
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
        // Unboxes the stored Integer, so "flags" must be present; a Builder that never called
        // setFlags yields a NullPointerException here.
        return (int) arguments.get("flags");
    }

    /**
     * The navigation bundle of the screen, or null when the arguments were built without one.
     */
    @Nullable
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("flags")) {
            int flags = (int) arguments.get("flags");
            __result.putInt("flags", flags);
        } else {
            // Writes the same default of 0 that fromBundle uses.
            __result.putInt("flags", 0);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // The test is on the class, not the value, so the same branch runs on every call. A
            // null value also goes through putParcelable and is stored as null under the key.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            } else {
                // Reached only when MainNavCmdBundle implements neither Parcelable nor
                // Serializable.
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
        DalvaZaFragmentArgs that = (DalvaZaFragmentArgs) object;
        if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
            return false;
        }
        if (getFlags() != that.getFlags()) {
            return false;
        }
        // Presence of the key must match before the values are compared. As a result, an instance
        // whose key holds null differs from one without the key, even though both getters return
        // null.
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getFlags();
        // For example, flags 2 and no bundle give 31 * (31 + 2) + 0 = 1023.
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only flags is printed; the bundle object is left out of the text.
        return "DalvaZaFragmentArgs{"
                + "flags=" + getFlags()
                + "}";
    }

    public static class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap
                ();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull DalvaZaFragmentArgs original) {
            // Copies the entries, so edits to this Builder leave the original instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            // The non-null annotation does not stop a null at run time, so this check rejects one
            // with IllegalArgumentException before anything is stored.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DalvaZaFragmentArgs build() {
            // The private constructor copies the map again, so the result is independent of later
            // Builder changes.
            DalvaZaFragmentArgs result = new DalvaZaFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @SuppressWarnings("unchecked")
        @SuppressLint("ResourceType")
        public int getFlags() {
            // Needs setFlags first, whether the Builder started empty or from a MainNavCmdBundle;
            // otherwise unboxing null throws NullPointerException.
            return (int) arguments.get("flags");
        }
    }
}
