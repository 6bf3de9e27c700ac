/*
 * Holds one int navigation argument, flags, in a HashMap and converts it to and from a Bundle,
 * using 0 wherever the key is absent. The Builder copies maps in and out, so built instances and
 * builders share no state.
 */
package com.welteza.app.ui.velriTixFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VelriTixFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private VelriTixFragmentArgs() {
    }

    private VelriTixFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static VelriTixFragmentArgs fromBundle(Bundle bundle) {
        VelriTixFragmentArgs __result = new VelriTixFragmentArgs();
        // bundle must be non-null; a bundle without "flags" yields 0, and so does one where that
        // key holds a non-int value.
        bundle.setClassLoader(VelriTixFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");
            __result.arguments.put("flags", flags);
        } else {
            __result.arguments.put("flags", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
        return (int) arguments.get("flags");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A map with no "flags" entry, as from a bare Builder, is written as 0, matching the
        // fromBundle default.
        if (arguments.containsKey("flags")) {
            int flags = (int) arguments.get("flags");
            __result.putInt("flags", flags);
        } else {
            __result.putInt("flags", 0);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VelriTixFragmentArgs that = (VelriTixFragmentArgs) object;
        // An instance lacking flags is unequal to one holding 0, though toBundle writes the same
        // bundle for both.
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
        // Works out to 31 + flags in wrapping int arithmetic, e.g. flags 4 gives 35.
        int result = 1;
        result = 31 * result + getFlags();
        return result;
    }

    @Override
    public String toString() {
        return "VelriTixFragmentArgs{"
            + "flags=" + getFlags()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(VelriTixFragmentArgs original) {
            // Copies the original's entries, so setFlags here leaves original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public VelriTixFragmentArgs build() {
            // The constructor copies the map, so later setFlags calls leave this built instance
            // unchanged.
            VelriTixFragmentArgs result = new VelriTixFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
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
