/*
 * Holds one destination's navigation arguments in a map keyed by argument name: asRoot, a boolean
 * that defaults to false, and sbaChestBundle, a SbaChestBundle that must be present and non-null.
 * fromBundle reads a received Bundle into the map and throws when the required value is absent or
 * null. The Builder fills the map from code, and toBundle writes it back out under the same keys.
 * The getters cast map entries back to their types, and equals, hashCode and toString all go
 * through those getters.
 */
package app.alsano;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.SbaChestBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class SbaChestFragmentArgs {
    /**
     * Values are a Boolean under asRoot and a SbaChestBundle under sbaChestBundle. The field is
     * public and mutable, so any holder of the instance can change what the getters return.
     */
    public final HashMap arguments = new HashMap();

    public SbaChestFragmentArgs() {
    }

    @NonNull
    public static SbaChestFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SbaChestFragmentArgs sbaChestFragmentArgs = new SbaChestFragmentArgs();
        // An absent asRoot falls back to false, so after fromBundle the map always holds an asRoot
        // entry.
        if (navargs.ArgsValidator.containsKey(SbaChestFragmentArgs.class, bundle, "asRoot")) {
            sbaChestFragmentArgs.arguments.put("asRoot", Boolean.valueOf(bundle.getBoolean("asRoot")));
        } else {
            sbaChestFragmentArgs.arguments.put("asRoot", Boolean.valueOf(false));
        }
        // sbaChestBundle has no default. A missing key ends in the IllegalArgumentException at the
        // end of this chain, and a key mapped to null throws one as well.
        if (bundle.containsKey("sbaChestBundle")) {
            // The check is on the declared class, not on the stored object. Only a Parcelable or
            // Serializable type can be read back with Bundle.get and cast here.
            if (Parcelable.class.isAssignableFrom(SbaChestBundle.class) || Serializable.class.isAssignableFrom(SbaChestBundle.class)) {
                SbaChestBundle sbaChestBundle = (SbaChestBundle) bundle.get("sbaChestBundle");
                if (sbaChestBundle != null) {
                    sbaChestFragmentArgs.arguments.put("sbaChestBundle", sbaChestBundle);
                } else {
                    throw new IllegalArgumentException("Argument \"sbaChestBundle\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SbaChestBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"sbaChestBundle\" is missing and does not have an android:defaultValue");
        }
        return sbaChestFragmentArgs;
    }

    /**
     * Unboxes the stored Boolean, so it expects an asRoot entry to be present, as fromBundle
     * always ensures.
     */
    public final boolean getAsRoot() {
        return ((Boolean) this.arguments.get("asRoot")).booleanValue();
    }

    @NonNull
    public final SbaChestBundle getSbaChestBundle() {
        return (SbaChestBundle) this.arguments.get("sbaChestBundle");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SbaChestFragmentArgs sbaChestFragmentArgs = (SbaChestFragmentArgs) object;
        // Two instances differ if only one of them holds a key, even when the values looked up
        // would match.
        if (this.arguments.containsKey("asRoot") != sbaChestFragmentArgs.arguments.containsKey("asRoot") || getAsRoot() != sbaChestFragmentArgs.getAsRoot()) {
            return false;
        }
        if (this.arguments.containsKey("sbaChestBundle") != sbaChestFragmentArgs.arguments.containsKey("sbaChestBundle")) {
            return false;
        }
        if (getSbaChestBundle() != null) {
            if (!getSbaChestBundle().equals(sbaChestFragmentArgs.getSbaChestBundle())) {
                return false;
            }
        } else {
            if (sbaChestFragmentArgs.getSbaChestBundle() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with asRoot true and a null bundle, (1 + 31) * 31 + 0 = 992. With asRoot false
        // the result is 961.
        return (((getAsRoot() ? 1 : 0) + 31) * 31) + (getSbaChestBundle() != null ? getSbaChestBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SbaChestFragmentArgs{asRoot=" + getAsRoot() + ", sbaChestBundle=" + getSbaChestBundle() + "}";
    }

    /**
     * Copies the entries of the given map, so later changes to that map do not reach this
     * instance. The values themselves are shared.
     */
    public SbaChestFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    /**
     * The arguments as the destination reads them; an optional argument that was not set is
     * written with its default.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("sbaChestBundle")) {
            SbaChestBundle sbaChestBundle = (SbaChestBundle) arguments.get("sbaChestBundle");
            // A null value takes putParcelable, which stores null under the key. A type that is
            // not Parcelable falls through to putSerializable.
            if (android.os.Parcelable.class.isAssignableFrom(SbaChestBundle.class) || sbaChestBundle == null) {
                __result.putParcelable("sbaChestBundle", (android.os.Parcelable) android.os.Parcelable.class.cast(sbaChestBundle));
            } else {
                __result.putSerializable("sbaChestBundle", (java.io.Serializable) java.io.Serializable.class.cast(sbaChestBundle));
            }
        }
        // Mirrors the default in fromBundle, so a bundle made here always holds asRoot.
        if (arguments.containsKey("asRoot")) {
            __result.putBoolean("asRoot", (boolean) arguments.get("asRoot"));
        } else {
            __result.putBoolean("asRoot", false);
        }
        return __result;
    }

    /** Builds the arguments: the required ones through the constructor, the others by setters. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SbaChestBundle sbaChestBundle) {
            // Rejects null up front, so build() always yields arguments with a non-null
            // sbaChestBundle.
            if (sbaChestBundle == null) {
                throw new IllegalArgumentException("Argument \"sbaChestBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sbaChestBundle", sbaChestBundle);
        }

        @NonNull
        public SbaChestFragmentArgs build() {
            // Copies the entries into a fresh instance, so setter calls made after build() do not
            // change the built arguments.
            SbaChestFragmentArgs result = new SbaChestFragmentArgs();
            result.arguments.putAll(this.arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setAsRoot(boolean asRoot) {
            // The boolean is autoboxed to a Boolean, which getAsRoot later unboxes.
            this.arguments.put("asRoot", asRoot);
            return this;
        }
    }
}
