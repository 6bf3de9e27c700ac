/*
 * Wraps the single integer argument flags as a typed object and converts it to and from an Android
 * Bundle. fromBundle fills a private map from the bundle, toBundle writes it back, and Builder
 * builds new instances. A round trip keeps the value: flags 3 is written as 3 and read back as 3.
 * A missing key becomes 0.
 */
package com.welteza.app.ui.emailFlow.verifyEmail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerifyEmailFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. The only key ever stored is flags, and its value is a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    private VerifyEmailFragmentArgs() {
    }

    private VerifyEmailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static VerifyEmailFragmentArgs fromBundle(Bundle bundle) {
        VerifyEmailFragmentArgs __result = new VerifyEmailFragmentArgs();
        // Set before reading so the bundle can unparcel its values with this app's classes. A null
        // bundle throws NullPointerException at this call.
        bundle.setClassLoader(VerifyEmailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");
            __result.arguments.put("flags", flags);
        } else {
            __result.arguments.put("flags", Integer.valueOf(0));
        }
        return __result;
    }

    public int getFlags() {
        // Unboxes the stored Integer. If flags was never put, as with a Builder that skipped
        // setFlags, unboxing the null throws NullPointerException. equals, hashCode and toString
        // all read through here.
        return (int) arguments.get("flags");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("flags")) {
            int flags = (int) arguments.get("flags");
            __result.putInt("flags", flags);
        } else {
            // Mirrors the default in fromBundle, so an instance without the key still writes 0,
            // not nothing.
            __result.putInt("flags", Integer.valueOf(0));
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
        VerifyEmailFragmentArgs that = (VerifyEmailFragmentArgs) object;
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
        // Starting from 1, flags 4 gives 31 * 1 + 4 = 35. Equal instances therefore get equal
        // hashes.
        result = 31 * result + getFlags();
        return result;
    }

    @Override
    public String toString() {
        return "VerifyEmailFragmentArgs{"
            + "flags=" + getFlags()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(VerifyEmailFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public VerifyEmailFragmentArgs build() {
            // The constructor copies the builder's map, so a later setFlags on this builder leaves
            // already built instances unchanged.
            VerifyEmailFragmentArgs result = new VerifyEmailFragmentArgs(arguments);
            return result;
        }

        public Builder setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        public int getFlags() {
            return (int) arguments.get("flags");
        }
    }
}
