/*
 * Holds a single int "flags" argument for a navigation destination in a private map. fromBundle
 * and toBundle convert to and from an Android Bundle, and each uses 0 when the key is absent. The
 * Builder collects a value that build copies into a new instance.
 */
package com.welteza.app.ui.screensFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ScreensFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ScreensFragmentArgs() {
    }

    private ScreensFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ScreensFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ScreensFragmentArgs __result = new ScreensFragmentArgs();
        bundle.setClassLoader(ScreensFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");
            __result.arguments.put("flags", flags);
        } else {
            // A missing key is stored as 0, so instances read from a Bundle always have a "flags"
            // entry.
            __result.arguments.put("flags", 0);
        }
        return __result;
    }

    public int getFlags() {
        // The unboxing cast throws NullPointerException if the instance came from a Builder on
        // which setFlags was never called; equals, hashCode and toString depend on it.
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
        ScreensFragmentArgs that = (ScreensFragmentArgs) object;
        // Presence is compared first, then the unboxed value.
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
        // Example: flags 7 gives 31 * 1 + 7 = 38.
        result = 31 * result + getFlags();
        return result;
    }

    @Override
    public String toString() {
        return "ScreensFragmentArgs{"
                + "flags=" + getFlags()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull ScreensFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ScreensFragmentArgs build() {
            // The map is copied into the new instance, so later setFlags calls on this Builder
            // leave it unchanged.
            ScreensFragmentArgs __result = new ScreensFragmentArgs(arguments);
            return __result;
        }

        @NonNull
        public Builder setFlags(int flags) {
            arguments.put("flags", flags);
            return this;
        }

        public int getFlags() {
            return (int) arguments.get("flags");
        }
    }
}
