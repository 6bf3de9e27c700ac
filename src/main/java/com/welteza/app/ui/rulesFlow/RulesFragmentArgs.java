/*
 * Keeps a navigation destination's arguments in a private string-keyed map with two entries: an
 * int "flags" and an optional MainNavCmdBundle. fromBundle reads both from an Android Bundle, and
 * toBundle writes them back under the same keys, so the two calls round-trip. The Builder fills
 * its own map, and build copies that map into a new instance, which has no setters. When a Bundle
 * is read or written, a missing "flags" becomes 0, but a missing "mainNavCmdBundle" stays missing.
 */
package com.welteza.app.ui.rulesFlow;

import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RulesFragmentArgs implements NavArgs {
    /**
     * Values are a boxed Integer under "flags" and a MainNavCmdBundle under "mainNavCmdBundle", so
     * each getter casts on read.
     */
    private final HashMap arguments = new HashMap();

    private RulesFragmentArgs() {
    }

    private RulesFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static RulesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RulesFragmentArgs __result = new RulesFragmentArgs();
        // The class loader is set before the get call below, so the Bundle can unmarshal the
        // MainNavCmdBundle with this app's classes.
        bundle.setClassLoader(RulesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");
            __result.arguments.put("flags", flags);
        } else {
            // An absent key defaults to 0, so an instance made here always has a "flags" entry for
            // getFlags.
            __result.arguments.put("flags", 0);
        }
        // The key is copied only when it is present, so an absent key stays absent and toBundle
        // will not write it either; a key that holds null is kept as null.
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }
        return __result;
    }

    public int getFlags() {
        // Unboxes the stored Integer. If an instance comes from a Builder on which setFlags was
        // never called, the entry is missing, the cast sees null and a NullPointerException is
        // thrown. equals, hashCode and toString all call this getter, so they share that
        // requirement.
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
            __result.putInt("flags", 0);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // The test is on the class, not the value, so a present key holding null is written
            // with putParcelable. Otherwise Parcelable is chosen before Serializable.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            } else {
                // Reached only when MainNavCmdBundle implements neither interface; in that case
                // every call that has the key present fails here.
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
        RulesFragmentArgs that = (RulesFragmentArgs) object;
        // Each key's presence is compared before its value, so an instance without
        // "mainNavCmdBundle" is unequal to one that holds it as null.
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
        // Only flags feeds the hash; equal instances have equal flags, so they still hash alike.
        // Example: flags 3 gives 31 * 1 + 3 = 34.
        result = 31 * result + getFlags();
        return result;
    }

    @Override
    public String toString() {
        return "RulesFragmentArgs{"
                + "flags=" + getFlags()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the entries so they can be changed and rebuilt; the stored values are shared, not
         * cloned.
         */
        public Builder(@NonNull RulesFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            // The annotation is not checked at run time, so this explicit test is what rejects a
            // null argument.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public RulesFragmentArgs build() {
            // The private constructor copies the map, so later setFlags calls on this Builder
            // leave instances that were already built unchanged.
            RulesFragmentArgs __result = new RulesFragmentArgs(arguments);
            return __result;
        }

        @NonNull
        public Builder setFlags(int flags) {
            arguments.put("flags", flags);
            return this;
        }

        public int getFlags() {
            // Unboxes like the outer getter, so it throws NullPointerException until setFlags has
            // stored a value.
            return (int) arguments.get("flags");
        }
    }
}
