/*
 * Carries the one int navigation argument, flags, for the language selection screen, converting it
 * between a Bundle and a typed object. fromBundle reads the key and stores 0 when it is missing,
 * and toBundle writes the same default back, so reading and writing keep the value stable. Builder
 * gathers values in its own map and passes a copy to the private constructor. equals, hashCode and
 * toString go through getFlags.
 */
package com.welteza.app.ui.selectLanguageFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectLanguageFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; the only key used is "flags", holding a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    private SelectLanguageFragmentArgs() {
    }

    private SelectLanguageFragmentArgs(HashMap argumentsMap) {
        // The entries are copied, so the Builder can keep changing its own map without affecting
        // objects it has already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static SelectLanguageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SelectLanguageFragmentArgs __result = new SelectLanguageFragmentArgs();
        bundle.setClassLoader(SelectLanguageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");
            __result.arguments.put("flags", flags);
        } else {
            // A bundle without the key still produces a stored 0, so instances made here always
            // hold flags.
            __result.arguments.put("flags", 0);
        }
        return __result;
    }

    public int getFlags() {
        // The key has to be present: when it is missing, get returns null and the cast to int
        // throws NullPointerException.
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
            // Writing 0 for a missing key means fromBundle(toBundle()) always finds the key.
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
        SelectLanguageFragmentArgs that = (SelectLanguageFragmentArgs) object;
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
        // flags 3 gives 31 * 1 + 3 = 34, keeping hashCode consistent with equals, which also
        // compares flags.
        result = 31 * result + getFlags();
        return result;
    }

    @Override
    public String toString() {
        return "SelectLanguageFragmentArgs{"
                + "flags=" + getFlags()
                + "}";
    }

    public static class Builder {
        /**
         * The no-arg constructor leaves this empty; call setFlags before getFlags here or on the
         * built instance.
         */
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull SelectLanguageFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public SelectLanguageFragmentArgs build() {
            SelectLanguageFragmentArgs result = new SelectLanguageFragmentArgs(arguments);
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
