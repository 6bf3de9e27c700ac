/*
 * Holds the single int flags argument of this screen in an untyped map. fromBundle reads it from a
 * Bundle with 0 as the default, and toBundle writes it back under the same "flags" key. Builder
 * collects the value in its own map, and build copies it into a new instance.
 */
package com.welteza.app.ui.resultsFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResultsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ResultsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ResultsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ResultsFragmentArgs fromBundle(Bundle bundle) {
        ResultsFragmentArgs __result = new ResultsFragmentArgs();
        // Setting the loader before any read keeps the bundle able to resolve app classes during
        // unparcelling.
        bundle.setClassLoader(ResultsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");

            __result.arguments.put("flags", flags);
        } else {
            // A missing key yields flags 0, so every instance from fromBundle can answer getFlags.
            __result.arguments.put("flags", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
        // Unboxes the stored Integer. Builder-made args need setFlags first, because the Builder
        // puts no default.
        return (int) arguments.get("flags");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("flags")) {
            int flags = (int) arguments.get("flags");

            __result.putInt("flags", flags);
        } else {
            // Absent flags are written as 0, matching the fromBundle default.
            __result.putInt("flags", 0);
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
        ResultsFragmentArgs that = (ResultsFragmentArgs) object;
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
        // Example: flags 5 gives 31*1+5 = 36.
        result = 31 * result + getFlags();
        return result;
    }

    @Override
    public String toString() {
        return "ResultsFragmentArgs{"
                + "flags=" + getFlags()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(ResultsFragmentArgs original) {
            // Copies original's entries, so later setFlags calls here leave original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public ResultsFragmentArgs build() {
            ResultsFragmentArgs result = new ResultsFragmentArgs(arguments);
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
