/*
 * Holds the two required arguments of a profile tabs destination, a ProfileTab and a
 * MainNavCmdBundle, and converts them to and from a Bundle. fromBundle checks the tab first and
 * the navigation bundle second, throwing on the first one that is missing or null, and stores both
 * in the shared arguments map. The Builder takes both values in its constructor and rejects nulls
 * the same way. Getters, equals, hashCode and toString all read the map through the getters, so
 * they agree on what makes two instances the same.
 */
package app.args.profiletabs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.ProfileTab;

import navargs.ArgsValidator;

import java.io.Serializable;
import java.util.HashMap;

public final class ProfileTabsFragmentArgs {
    /**
     * Map from argument name to value, keyed by "profileTab" and "mainNavCmdBundle". All reads and
     * writes of the arguments go through it.
     */
    public final HashMap arguments = new HashMap();

    public ProfileTabsFragmentArgs() {
    }

    @NonNull
    public static ProfileTabsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProfileTabsFragmentArgs profileTabsFragmentArgs = new ProfileTabsFragmentArgs();
        // The tab is validated and stored before the navigation bundle is looked at, so a Bundle
        // missing both reports the tab as missing.
        if (!ArgsValidator.hasArgument(ProfileTabsFragmentArgs.class, bundle, "profileTab")) {
            throw new IllegalArgumentException("Required argument \"profileTab\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ProfileTab.class) || Serializable.class.isAssignableFrom(ProfileTab.class)) {
            ProfileTab profileTab = (ProfileTab) bundle.get("profileTab");
            if (profileTab == null) {
                throw new IllegalArgumentException("Argument \"profileTab\" is marked as non-null but was passed a null value.");
            }
            profileTabsFragmentArgs.arguments.put("profileTab", profileTab);
            // This key is tested with Bundle.containsKey directly rather than through
            // ArgsValidator.hasArgument.
            if (!bundle.containsKey("mainNavCmdBundle")) {
                throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
                if (mainNavCmdBundle == null) {
                    throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
                }
                profileTabsFragmentArgs.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
                return profileTabsFragmentArgs;
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new UnsupportedOperationException(ProfileTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @NonNull
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @NonNull
    public final ProfileTab getProfileTab() {
        return (ProfileTab) this.arguments.get("profileTab");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ProfileTabsFragmentArgs.class != object.getClass()) {
            return false;
        }
        ProfileTabsFragmentArgs profileTabsFragmentArgs = (ProfileTabsFragmentArgs) object;
        // Key presence is compared before values, so an instance lacking "profileTab" never equals
        // one that holds it.
        if (this.arguments.containsKey("profileTab") != profileTabsFragmentArgs.arguments.containsKey("profileTab")) {
            return false;
        }
        if (getProfileTab() != null) {
            if (!getProfileTab().equals(profileTabsFragmentArgs.getProfileTab())) {
                return false;
            }
        } else if (profileTabsFragmentArgs.getProfileTab() != null) {
            return false;
        }
        // Reached only when the tabs match, so from here the result depends on the navigation
        // bundles alone.
        if (this.arguments.containsKey("mainNavCmdBundle") != profileTabsFragmentArgs.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null) {
            if (getMainNavCmdBundle().equals(profileTabsFragmentArgs.getMainNavCmdBundle())) {
                return true;
            }
        } else if (profileTabsFragmentArgs.getMainNavCmdBundle() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3 = 1 * 31;
        if (getProfileTab() != null) {
            i = getProfileTab().hashCode();
        } else {
            i = 0;
        }
        int i4 = (i3 + i) * 31;
        if (getMainNavCmdBundle() != null) {
            i2 = getMainNavCmdBundle().hashCode();
        } else {
            i2 = 0;
        }
        // Computes (31 + tab hash) * 31 + bundle hash, using 0 for a null value. A tab hashing to
        // 2 and a bundle hashing to 3 give 33 * 31 + 3 = 1026.
        return i4 + i2;
    }

    @Override
    public final String toString() {
        return "ProfileTabsFragmentArgs{profileTab=" + getProfileTab() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    /**
     * Copies the given entries with putAll, so later changes to that map are not seen here. The
     * values are shared, not copied.
     */
    public ProfileTabsFragmentArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    /**
     * The arguments as the destination reads them; an optional argument that was not set is
     * written with its default.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("profileTab")) {
            ProfileTab profileTab = (ProfileTab) arguments.get("profileTab");
            // Parcelable types and null values go to putParcelable. A non-null value of a type
            // that is not Parcelable is written as Serializable.
            if (android.os.Parcelable.class.isAssignableFrom(ProfileTab.class) || profileTab == null) {
                __result.putParcelable("profileTab", (android.os.Parcelable) android.os.Parcelable.class.cast(profileTab));
            } else {
                // Serializable.class.cast throws ClassCastException for a value that is not
                // Serializable. There is no separate check for that case here.
                __result.putSerializable("profileTab", (java.io.Serializable) java.io.Serializable.class.cast(profileTab));
            }
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            if (android.os.Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", (android.os.Parcelable) android.os.Parcelable.class.cast(mainNavCmdBundle));
            } else {
                __result.putSerializable("mainNavCmdBundle", (java.io.Serializable) java.io.Serializable.class.cast(mainNavCmdBundle));
            }
        }
        return __result;
    }

    /** Builds the arguments: the required ones through the constructor, the others by setters. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ProfileTab profileTab, @NonNull MainNavCmdBundle mainNavCmdBundle) {
            if (profileTab == null) {
                throw new IllegalArgumentException("Argument \"profileTab\" is marked as non-null but was passed a null value.");
            }
            // The tab is stored before the bundle is checked. A null bundle still throws from the
            // constructor, so no Builder with a partial map is returned.
            this.arguments.put("profileTab", profileTab);
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public ProfileTabsFragmentArgs build() {
            ProfileTabsFragmentArgs result = new ProfileTabsFragmentArgs();
            // Copies the builder's two entries into a fresh instance, so the builder can be used
            // again without affecting it.
            result.arguments.putAll(this.arguments);
            return result;
        }
    }
}
