/*
 * Carries one integer argument, "flags", for a navigation destination between an Android Bundle
 * and a typed object. fromBundle and toBundle both fall back to 0 when the key is absent. Builder
 * fills the same kind of private map that getFlags, equals, hashCode and toString all read.
 */
package com.welteza.app.ui.liveFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LiveMatchesFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private LiveMatchesFragmentArgs() {
    }

    private LiveMatchesFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * The class loader is set before anything is read. After this method the map always holds
     * "flags", stored as 0 when the bundle lacked the key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static LiveMatchesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LiveMatchesFragmentArgs __result = new LiveMatchesFragmentArgs();
        bundle.setClassLoader(LiveMatchesFragmentArgs.class.getClassLoader());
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
     * Unboxes the stored Integer. If a Builder never called setFlags, the map has no entry and
     * this cast throws NullPointerException, and so do hashCode and toString, which call it.
     */
    @SuppressWarnings("unchecked")
    public int getFlags() {
        return (int) arguments.get("flags");
    }

    /**
     * Writes 0 for a missing entry, mirroring fromBundle. So when flags was set,
     * fromBundle(toBundle()) gives an equal object.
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
        LiveMatchesFragmentArgs that = (LiveMatchesFragmentArgs) object;
        // Presence is compared before value, so an instance holding "flags" never equals one
        // without it.
        if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
            return false;
        }
        if (getFlags() != that.getFlags()) {
            return false;
        }
        return true;
    }

    /**
     * With one field the hash is 31 + flags; for example, flags 4 gives 35.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getFlags();
        return result;
    }

    @Override
    public String toString() {
        return "LiveMatchesFragmentArgs{"
                + "flags=" + getFlags()
                + "}";
    }

    /**
     * build copies this map into the new instance, so calling setFlags after build leaves
     * instances already built unchanged.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull LiveMatchesFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public LiveMatchesFragmentArgs build() {
            LiveMatchesFragmentArgs result = new LiveMatchesFragmentArgs(arguments);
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
