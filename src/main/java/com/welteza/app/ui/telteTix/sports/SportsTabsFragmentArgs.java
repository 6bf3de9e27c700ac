/*
 * Moves a single integer navigation argument, "flags", between a Bundle and a typed object. A
 * missing key is treated as 0 whenever data is read from or written to a bundle. Builder assembles
 * or copies instances through the same private map that every accessor reads.
 */
package com.welteza.app.ui.telteTix.sports;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SportsTabsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SportsTabsFragmentArgs() {
    }

    private SportsTabsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Registers this class's loader on the bundle before reading. The resulting map always
     * contains "flags", with 0 when the key was absent.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static SportsTabsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SportsTabsFragmentArgs __result = new SportsTabsFragmentArgs();
        bundle.setClassLoader(SportsTabsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");
            __result.arguments.put("flags", flags);
        } else {
            __result.arguments.put("flags", 0);
        }
        return __result;
    }

    /**
     * The cast unboxes the stored value. An instance built without setFlags has none, so this
     * throws NullPointerException, as do hashCode and toString, which depend on it.
     */
    @SuppressWarnings("unchecked")
    public int getFlags() {
        return (int) arguments.get("flags");
    }

    /**
     * Missing entries become 0 here just as in fromBundle. A set value therefore survives a
     * toBundle/fromBundle round trip as an equal object.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("flags")) {
            int flags;
            flags = (int) arguments.get("flags");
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
        SportsTabsFragmentArgs that = (SportsTabsFragmentArgs) object;
        // If only one side holds "flags", the objects are unequal before any values are compared.
        if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
            return false;
        }
        if (getFlags() != that.getFlags()) {
            return false;
        }
        return true;
    }

    /**
     * One field gives a hash of 31 + flags; for example, flags 2 yields 33.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getFlags();
        return result;
    }

    @Override
    public String toString() {
        return "SportsTabsFragmentArgs{"
                + "flags=" + getFlags()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the original's entries, so later setFlags calls on this builder leave the
         * original unchanged.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull SportsTabsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SportsTabsFragmentArgs build() {
            SportsTabsFragmentArgs result = new SportsTabsFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }
    }
}
