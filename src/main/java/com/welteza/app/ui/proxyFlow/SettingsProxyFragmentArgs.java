/*
 * Carries the two navigation arguments of this screen, an int flags and an optional
 * MainNavCmdBundle, in one untyped map keyed by their Bundle names. fromBundle reads them from an
 * incoming Bundle and puts 0 for missing flags. toBundle writes them back under the same key
 * strings, so the two methods must keep those strings identical. Builder fills a separate map, and
 * build copies it into a new instance. equals and hashCode compare the map contents through the
 * getters.
 */
package com.welteza.app.ui.proxyFlow;

import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingsProxyFragmentArgs implements NavArgs {
    /**
     * Keys are "flags" and "mainNavCmdBundle". A key is absent when nothing set it, and the code
     * treats that differently from a key that holds a null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SettingsProxyFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SettingsProxyFragmentArgs(HashMap argumentsMap) {
        // Copies the map entries, so later changes to the Builder's map do not reach the built
        // instance; the value objects themselves are shared.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static SettingsProxyFragmentArgs fromBundle(Bundle bundle) {
        SettingsProxyFragmentArgs __result = new SettingsProxyFragmentArgs();
        // Setting the class loader before any read lets bundle.get resolve the app's
        // MainNavCmdBundle class while the bundle is unparcelled.
        bundle.setClassLoader(SettingsProxyFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");

            __result.arguments.put("flags", flags);
        } else {
            // A missing flags key becomes 0, so every instance made by fromBundle holds flags.
            __result.arguments.put("flags", 0);
        }
        // The bundle argument is optional here: when the key is absent, no entry is put and
        // getMainNavCmdBundle returns null.
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
        // The cast unboxes the stored Integer. Instances from fromBundle always hold flags, but
        // instances made by a Builder need setFlags first, because the Builder puts no default.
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
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("flags")) {
            int flags = (int) arguments.get("flags");

            __result.putInt("flags", flags);
        } else {
            // Mirrors the default in fromBundle: absent flags are written as 0, so reading this
            // Bundle back gives flags 0.
            __result.putInt("flags", 0);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // The branch depends on the declared class, not on the value. If MainNavCmdBundle
            // implements Parcelable, the value goes through putParcelable, and so does a null
            // value. Otherwise Serializable is tried, and a type that is neither throws.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SettingsProxyFragmentArgs that = (SettingsProxyFragmentArgs) object;
        // Key presence is compared before values. Args holding a null bundle and args with no
        // bundle entry are therefore unequal, even though both getters return null.
        if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
            return false;
        }
        if (getFlags() != that.getFlags()) {
            return false;
        }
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
        // Example: flags 3 and no bundle give 31*1+3 = 34, then 31*34+0 = 1054.
        result = 31 * result + getFlags();
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only flags is printed; the bundle does not appear in the text.
        return "SettingsProxyFragmentArgs{"
                + "flags=" + getFlags()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(SettingsProxyFragmentArgs original) {
            // Starts from a copy of original's map, so edits made through this Builder leave
            // original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            // The annotation is not enforced at run time, so this explicit test rejects null
            // before it can be stored.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        /**
         * Starts empty, with neither flags nor a bundle until a setter or another constructor
         * provides them.
         */
        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public SettingsProxyFragmentArgs build() {
            SettingsProxyFragmentArgs result = new SettingsProxyFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setFlags(int flags) {
            // Overwrites any earlier flags value and returns this, so calls can be chained before
            // build.
            this.arguments.put("flags", flags);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }
    }
}
