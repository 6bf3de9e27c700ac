/*
 * Carries the one int navigation argument, flags, for the security info screen, converting it
 * between a Bundle and a typed object. fromBundle reads the key and stores 0 when it is absent,
 * and toBundle writes it back with the same default, so a round trip keeps the value. Builder
 * fills its own map and hands a copy of it to the private constructor. equals, hashCode and
 * toString all read the value through getFlags.
 */
package com.welteza.app.ui.securityFlow.info;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SecurityInfoFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "flags" holds a boxed Integer once set.
     */
    private final HashMap arguments = new HashMap();

    private SecurityInfoFragmentArgs() {
    }

    private SecurityInfoFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so later setFlags calls on the Builder that produced
        // argumentsMap do not change this object.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static SecurityInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SecurityInfoFragmentArgs __result = new SecurityInfoFragmentArgs();
        bundle.setClassLoader(SecurityInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");
            __result.arguments.put("flags", flags);
        } else {
            // An absent key falls back to 0, so an empty Bundle gives getFlags() == 0, while a
            // bundle holding 5 gives 5.
            __result.arguments.put("flags", 0);
        }
        return __result;
    }

    public int getFlags() {
        // Unboxes the stored Integer, so the key must be present: a missing key returns null and
        // unboxing it throws NullPointerException.
        return (int) arguments.get("flags");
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
        SecurityInfoFragmentArgs that = (SecurityInfoFragmentArgs) object;
        // Presence is compared first, so getFlags is only called on both sides when both maps hold
        // the key or both lack it.
        if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
            return false;
        }
        if (getFlags() != that.getFlags()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With flags 5 this is 31 * 1 + 5 = 36; objects that are equal share flags and so share a
        // hash.
        result = 31 * result + getFlags();
        return result;
    }

    @Override
    public String toString() {
        return "SecurityInfoFragmentArgs{"
                + "flags=" + getFlags()
                + "}";
    }

    public static class Builder {
        /**
         * Starts empty when made with the no-arg constructor, so setFlags must run before getFlags
         * here or on the built object.
         */
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull SecurityInfoFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public SecurityInfoFragmentArgs build() {
            SecurityInfoFragmentArgs result = new SecurityInfoFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        public int getFlags() {
            return (int) arguments.get("flags");
        }
    }
}
