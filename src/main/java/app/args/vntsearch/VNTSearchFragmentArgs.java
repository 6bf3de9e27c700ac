/*
 * Holds the two required arguments of a search destination, a boolean flag and a MainNavCmdBundle,
 * and moves them between a Bundle and a typed object. fromBundle requires both keys, reads the
 * flag first and the navigation bundle second, and stores them in the shared arguments map.
 * toBundle writes whatever keys the map holds. The Builder takes both values at once and builds
 * through the map-copying constructor.
 */
package app.args.vntsearch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MainNavCmdBundle;

import navargs.ArgsValidator;

import java.io.Serializable;
import java.util.HashMap;

public final class VNTSearchFragmentArgs {
    public final HashMap arguments = new HashMap();

    public VNTSearchFragmentArgs() {
    }

    @NonNull
    public static VNTSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VNTSearchFragmentArgs vNTSearchFragmentArgs = new VNTSearchFragmentArgs();
        // The flag has no default, so its absence is an error, even though Bundle.getBoolean would
        // read a missing key as false.
        if (!ArgsValidator.hasArgument(VNTSearchFragmentArgs.class, bundle, "isInitialColorConfigAlways")) {
            throw new IllegalArgumentException("Required argument \"isInitialColorConfigAlways\" is missing and does not have an android:defaultValue");
        }
        // Boxed with Boolean.valueOf, the same type the Builder's autoboxing stores, so the getter
        // and equals see one type either way.
        vNTSearchFragmentArgs.arguments.put("isInitialColorConfigAlways", Boolean.valueOf(bundle.getBoolean("isInitialColorConfigAlways")));
        // Tested with Bundle.containsKey directly. Only the flag goes through
        // ArgsValidator.hasArgument.
        if (!bundle.containsKey("mainNavCmdBundle")) {
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            } else {
                vNTSearchFragmentArgs.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
                return vNTSearchFragmentArgs;
            }
        } else {
            throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @NonNull
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    public final boolean isInitialColorConfigAlways() {
        // Unboxes the stored Boolean. fromBundle and the Builder both store it, so instances from
        // either path have it.
        return ((Boolean) this.arguments.get("isInitialColorConfigAlways")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        boolean z;
        boolean z2;
        if (this == object) {
            return true;
        }
        if (object == null || VNTSearchFragmentArgs.class != object.getClass()) {
            return false;
        }
        VNTSearchFragmentArgs vNTSearchFragmentArgs = (VNTSearchFragmentArgs) object;
        if (this.arguments.containsKey("isInitialColorConfigAlways") != vNTSearchFragmentArgs.arguments.containsKey("isInitialColorConfigAlways")) {
            return false;
        }
        // The flags must match before the navigation bundles are compared. A flag mismatch falls
        // through to return false.
        if (isInitialColorConfigAlways() == vNTSearchFragmentArgs.isInitialColorConfigAlways()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            if (this.arguments.containsKey("mainNavCmdBundle") != vNTSearchFragmentArgs.arguments.containsKey("mainNavCmdBundle")) {
                return false;
            }
            // Null-safe comparison: two nulls count as equal, but one null does not.
            if (getMainNavCmdBundle() != null) {
                if (getMainNavCmdBundle().equals(vNTSearchFragmentArgs.getMainNavCmdBundle())) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    return true;
                }
            } else if (vNTSearchFragmentArgs.getMainNavCmdBundle() == null) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3 = 1 * 31;
        if (isInitialColorConfigAlways()) {
            i = 1;
        } else {
            i = 0;
        }
        int i4 = (i3 + i) * 31;
        if (getMainNavCmdBundle() != null) {
            i2 = getMainNavCmdBundle().hashCode();
        } else {
            i2 = 0;
        }
        // Computes (31 + flag) * 31 + bundle hash, where the flag counts as 1 when true and the
        // hash is 0 for null. A true flag with a bundle hashing to 0 gives 32 * 31 = 992.
        return i4 + i2;
    }

    @Override
    public final String toString() {
        return "VNTSearchFragmentArgs{isInitialColorConfigAlways=" + isInitialColorConfigAlways() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    public VNTSearchFragmentArgs(HashMap arguments) {
        // putAll copies the entries, so the Builder's map or any other source map can change later
        // without reaching this instance.
        this.arguments.putAll(arguments);
    }

    /**
     * The arguments as the destination reads them; an optional argument that was not set is
     * written with its default.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written. An instance missing either key therefore
        // yields a Bundle that fromBundle would reject.
        if (arguments.containsKey("isInitialColorConfigAlways")) {
            // The cast unboxes the stored Boolean for putBoolean.
            __result.putBoolean("isInitialColorConfigAlways", (boolean) arguments.get("isInitialColorConfigAlways"));
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // Parcelable types and null values go to putParcelable. A non-null value of any other
            // type is written as Serializable.
            if (android.os.Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", (android.os.Parcelable) android.os.Parcelable.class.cast(mainNavCmdBundle));
            } else {
                __result.putSerializable("mainNavCmdBundle", (java.io.Serializable) java.io.Serializable.class.cast(mainNavCmdBundle));
            }
        }
        return __result;
    }

    /** Builds the arguments from the required ones. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(boolean isInitialColorConfigAlways, @NonNull MainNavCmdBundle mainNavCmdBundle) {
            // The flag is autoboxed into a Boolean. It is stored even when the null check below
            // then throws, but in that case no Builder is returned.
            this.arguments.put("isInitialColorConfigAlways", isInitialColorConfigAlways);
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public VNTSearchFragmentArgs build() {
            // Passes this builder's map to the copying constructor, so the built instance does not
            // share the map.
            return new VNTSearchFragmentArgs(arguments);
        }
    }
}
