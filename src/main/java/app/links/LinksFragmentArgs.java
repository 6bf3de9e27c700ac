/*
 * Holds the single navigation argument mainNavCmdBundle, a MainNavCmdBundle that must be present
 * and non-null, in a map keyed by argument name that fromBundle fills from a received Bundle. The
 * getter casts the entry back, and equals, hashCode and toString are built on that getter.
 */
package app.links;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class LinksFragmentArgs {
    /**
     * Within this class, only fromBundle fills it, and it either stores a non-null
     * mainNavCmdBundle or throws.
     */
    public final HashMap arguments = new HashMap();

    public LinksFragmentArgs() {
    }

    @NonNull
    public static LinksFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LinksFragmentArgs linksFragmentArgs = new LinksFragmentArgs();
        // Presence is judged by navargs.ArgsValidator.containsKey. When the key is reported
        // missing, the IllegalArgumentException at the end of the chain is thrown, since no
        // default exists.
        if (navargs.ArgsValidator.containsKey(LinksFragmentArgs.class, bundle, "mainNavCmdBundle")) {
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                // Bundle.get returns the stored object untyped, and the cast assumes a
                // MainNavCmdBundle. A null value is rejected just below.
                MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
                if (mainNavCmdBundle != null) {
                    linksFragmentArgs.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
                } else {
                    throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        }
        return linksFragmentArgs;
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
        LinksFragmentArgs linksFragmentArgs = (LinksFragmentArgs) object;
        // Key presence is compared first, so an instance from the no-argument constructor equals
        // only another one with an empty map.
        if (this.arguments.containsKey("mainNavCmdBundle") != linksFragmentArgs.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null) {
            if (!getMainNavCmdBundle().equals(linksFragmentArgs.getMainNavCmdBundle())) {
                return false;
            }
        } else {
            if (linksFragmentArgs.getMainNavCmdBundle() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a null argument this is 31 + 0 = 31. Otherwise it is 31 plus the bundle's own hash
        // code.
        return 31 + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LinksFragmentArgs{mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
