/*
 * Holds a destination's two required arguments, the string "host" and a MainNavCmdBundle, in a map
 * keyed by argument name. fromBundle reads and checks them from a Bundle, while Builder takes them
 * as constructor parameters and build copies them into a new instance. toBundle writes whatever
 * keys are present back into a fresh Bundle. equals, hashCode and toString all read through the
 * two getters, and equals also compares which keys are present.
 */
package app.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.ArgsValidator;

public final class VNTStep2FragmentArgs {
    /**
     * Raw map keyed by "host" and "mainNavCmdBundle", so each getter casts on read; the field is
     * public and can be changed from outside.
     */
    public final HashMap values = new HashMap();
    public VNTStep2FragmentArgs() {
    }
    public VNTStep2FragmentArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }
    @NonNull
    public static VNTStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
        String str;
        VNTStep2FragmentArgs vNTStep2FragmentArgs = new VNTStep2FragmentArgs();
        // host is checked before anything else, so a Bundle missing both arguments reports only
        // host, through the else branch at the end.
        if (ArgsValidator.hasArgument(VNTStep2FragmentArgs.class, bundle, "host")) {
            str = bundle.getString("host");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"host\" is marked as non-null but was passed a null value.");
            }
            vNTStep2FragmentArgs.values.put("host", str);
            if (!bundle.containsKey("mainNavCmdBundle")) {
                throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
            }
            // Tests the declared class MainNavCmdBundle, not the stored value, so it passes for
            // every call once the class implements either interface.
            if (!Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) && !Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // bundle.get returns whatever object was stored under the key, so a value of some
            // other type fails here with a ClassCastException.
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            vNTStep2FragmentArgs.values.put("mainNavCmdBundle", mainNavCmdBundle);
            return vNTStep2FragmentArgs;
        } else {
            throw new IllegalArgumentException("Required argument \"host\" is missing and does not have an android:defaultValue");
        }
    }
    @NonNull
    public String getHost() {
        // Returns null when the key is absent, for example on an instance made with the
        // no-argument constructor, even though the method is marked NonNull.
        return (String) this.values.get("host");
    }
    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.values.get("mainNavCmdBundle");
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VNTStep2FragmentArgs vNTStep2FragmentArgs = (VNTStep2FragmentArgs) obj;
        // Key presence is compared before the values, so an instance holding host mapped to null
        // is not equal to one with no host key, although both getters return null.
        if (this.values.containsKey("host") != vNTStep2FragmentArgs.values.containsKey("host")) {
            return false;
        }
        if (getHost() != null) {
            if (!getHost().equals(vNTStep2FragmentArgs.getHost())) {
                return false;
            }
        } else if (vNTStep2FragmentArgs.getHost() != null) {
            return false;
        }
        if (this.values.containsKey("mainNavCmdBundle") != vNTStep2FragmentArgs.values.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null) {
            return getMainNavCmdBundle().equals(vNTStep2FragmentArgs.getMainNavCmdBundle());
        }
        if (vNTStep2FragmentArgs.getMainNavCmdBundle() != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int i;
        // Uses 31 as the multiplier, with 0 for a null value; for example, with both values null
        // the result is (0 + 31) * 31 + 0 = 961.
        int hashCode = ((getHost() != null ? getHost().hashCode() : 0) + 31) * 31;
        if (getMainNavCmdBundle() != null) {
            i = getMainNavCmdBundle().hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }
    @Override
    public String toString() {
        return "VNTStep2FragmentArgs{host=" + getHost() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    /**
     * The arguments as the destination reads them; an optional argument that was not set is
     * written with its default.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (values.containsKey("host")) {
            __result.putString("host", (String) values.get("host"));
        }
        if (values.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) values.get("mainNavCmdBundle");
            // A null value also takes this branch, and Parcelable.class.cast(null) returns null,
            // so the key is still written, holding null.
            if (android.os.Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", (android.os.Parcelable) android.os.Parcelable.class.cast(mainNavCmdBundle));
            } else {
                // Reached only when the class is not Parcelable and the value is non-null; the
                // cast throws if the value is not Serializable either.
                __result.putSerializable("mainNavCmdBundle", (java.io.Serializable) java.io.Serializable.class.cast(mainNavCmdBundle));
            }
        }
        return __result;
    }

    /** Builds the arguments from the required ones. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String host, @NonNull MainNavCmdBundle mainNavCmdBundle) {
            // Parameters are checked at runtime because NonNull is only an annotation and does not
            // stop a caller passing null.
            if (host == null) {
                throw new IllegalArgumentException("Argument \"host\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("host", host);
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public VNTStep2FragmentArgs build() {
            // Each call hands the builder's map to the copying constructor, so repeated calls
            // return separate instances with equal contents.
            return new VNTStep2FragmentArgs(arguments);
        }
    }
}
