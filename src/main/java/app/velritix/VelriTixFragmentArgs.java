/*
 * Wraps one required MainNavCmdBundle argument in a string-keyed map under "mainNavCmdBundle".
 * fromBundle reads and checks it from an Android Bundle, and the one-argument constructor sets it
 * from code. toBundle writes it back as Parcelable or Serializable, depending on which interface
 * the class implements. The getter, equals, hashCode and toString read the same map.
 */
package app.velritix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.ArgsValidator;

public final class VelriTixFragmentArgs {
    /**
     * Public and mutable. The getter casts whatever is stored under the key, and returns null if
     * the key was never put.
     */
    public final HashMap arguments;

    public VelriTixFragmentArgs() {
        this.arguments = new HashMap();
    }

    public VelriTixFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into a fresh map, so later changes to argumentsMap do not reach this
        // instance. The values are shared.
        HashMap map = new HashMap();
        this.arguments = map;
        map.putAll(argumentsMap);
    }

    @NonNull
    public static VelriTixFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VelriTixFragmentArgs __result = new VelriTixFragmentArgs();
        // A missing key throws after this block, and a key that is present but null throws inside
        // it. An instance returned here therefore always holds a non-null bundle.
        if (ArgsValidator.hasArgument(VelriTixFragmentArgs.class, bundle, "mainNavCmdBundle")) {
            if (!Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) && !Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VelriTixFragmentArgs that = (VelriTixFragmentArgs) object;
        // Presence is compared first, so a key mapped to null and a missing key are told apart.
        if (this.arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null) {
            if (!getMainNavCmdBundle().equals(that.getMainNavCmdBundle())) {
                return false;
            }
        } else if (that.getMainNavCmdBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With one field, the hash is 31 plus that field's hash. A bundle hash of 10 gives 41, and
        // a missing bundle gives 31.
        int result = 1 * 31;
        return result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "VelriTixFragmentArgs{mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    /**
     * Holds only the shared navigation bundle, which must not be null.
     */
    @SuppressWarnings("unchecked")
    public VelriTixFragmentArgs(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // The no-argument constructor creates the map first, so the put below has a map to write
        // into.
        this();
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    /**
     * Writes every stored argument to a new Bundle under its name.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // A null value takes the Parcelable branch, so the key is still written, mapped to
            // null.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }
}
