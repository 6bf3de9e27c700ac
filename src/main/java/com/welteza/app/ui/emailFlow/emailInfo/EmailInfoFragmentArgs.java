/*
 * Holds one int navigation argument, flags, for the email-info screen, in a raw HashMap under the
 * key "flags". fromBundle fills the map from a Bundle and toBundle writes it back, and both use 0
 * when the key is absent. The nested Builder makes instances that start empty or are copied from
 * existing args. getFlags, equals, hashCode and toString all read the value through that map.
 */
package com.welteza.app.ui.emailFlow.emailInfo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EmailInfoFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EmailInfoFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later setFlags calls on that builder leave this instance
     * unchanged.
     */
    private EmailInfoFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static EmailInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EmailInfoFragmentArgs emailInfoFragmentArgs = new EmailInfoFragmentArgs();
        // Sets this class's loader before any read so that parcelled values in the bundle can be
        // resolved.
        bundle.setClassLoader(EmailInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flags")) {
            emailInfoFragmentArgs.arguments.put("flags", bundle.getInt("flags"));
        } else {
            emailInfoFragmentArgs.arguments.put("flags", 0);
        }
        return emailInfoFragmentArgs;
    }

    public int getFlags() {
        // The key must be present. fromBundle always stores it, but Builder().build() without
        // setFlags does not, and unboxing that null throws NullPointerException.
        return (Integer) this.arguments.get("flags");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("flags")) {
            bundle.putInt("flags", (Integer) this.arguments.get("flags"));
        } else {
            bundle.putInt("flags", 0);
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EmailInfoFragmentArgs emailInfoFragmentArgs = (EmailInfoFragmentArgs) obj;
        // Two instances are equal when both or neither hold the key and the values match. getFlags
        // runs on both sides, so both need the key.
        if (this.arguments.containsKey("flags") != emailInfoFragmentArgs.arguments.containsKey("flags") || getFlags() != emailInfoFragmentArgs.getFlags()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: flags 4 gives 35. Equal instances always hash alike because only flags is used.
        return 31 + getFlags();
    }

    public String toString() {
        return "EmailInfoFragmentArgs{flags=" + getFlags() + "}";
    }

    public static class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        public Builder(@NonNull EmailInfoFragmentArgs emailInfoFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(emailInfoFragmentArgs.arguments);
        }

        @NonNull
        public EmailInfoFragmentArgs build() {
            return new EmailInfoFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setFlags(int i) {
            this.arguments.put("flags", i);
            return this;
        }

        public int getFlags() {
            return (Integer) this.arguments.get("flags");
        }
    }
}
