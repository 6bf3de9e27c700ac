/*
 * Holds one required boolean navigation argument, "needUpdate", in a map keyed by name. fromBundle
 * reads it from a Bundle and throws if ArgsValidator reports it absent, toBundle writes it back,
 * and equals, hashCode and toString go through getNeedUpdate.
 */
package app.subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;

import navargs.ArgsValidator;

import java.util.HashMap;

public final class BTNotSubscribedFragmentArgs {
    public final HashMap arguments = new HashMap();

    public BTNotSubscribedFragmentArgs() {
    }

    /**
     * Copies the entries as given; if "needUpdate" is absent, getNeedUpdate throws when it unboxes
     * the missing value.
     */
    public BTNotSubscribedFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static BTNotSubscribedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BTNotSubscribedFragmentArgs __result = new BTNotSubscribedFragmentArgs();
        if (ArgsValidator.hasArgument(BTNotSubscribedFragmentArgs.class, bundle, "needUpdate")) {
            boolean needUpdate;
            // Bundle.getBoolean returns false when the key holds no boolean, so a value of another
            // type reads as false rather than failing.
            needUpdate = bundle.getBoolean("needUpdate");
            __result.arguments.put("needUpdate", needUpdate);
        } else {
            throw new IllegalArgumentException("Required argument \"needUpdate\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getNeedUpdate() {
        // The stored Boolean is unboxed, so an instance made with the no-argument constructor
        // throws NullPointerException here.
        return (boolean) arguments.get("needUpdate");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BTNotSubscribedFragmentArgs that = (BTNotSubscribedFragmentArgs) object;
        if (arguments.containsKey("needUpdate") != that.arguments.containsKey("needUpdate")) {
            return false;
        }
        return getNeedUpdate() == that.getNeedUpdate();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With the starting value 1, true hashes to 32 and false to 31.
        result = 31 * result + (getNeedUpdate() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BTNotSubscribedFragmentArgs{"
                + "needUpdate=" + getNeedUpdate()
                + "}";
    }

    /**
     * Writes every stored argument to a new Bundle under its name.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("needUpdate")) {
            __result.putBoolean("needUpdate", (boolean) arguments.get("needUpdate"));
        }
        return __result;
    }
}
