/*
 * Carries the two required arguments of the notification reading screen, notificationReadBundle
 * and mainNavCmdBundle, between a Bundle and a typed object. fromBundle reads and validates both
 * keys into the shared arguments map, the getters cast entries back out, and toBundle writes
 * whichever keys are present. Builder collects the same two values with null checks and hands its
 * map to the public map constructor. equals, hashCode and toString all go through the getters, so
 * they see the map's current contents.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.NotificationReadBundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the notification reading screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class NotificationReadCmdArgs implements NavArgs {
    /**
     * Raw, public and mutable: any key or type can be put here, and the getters cast whatever sits
     * under their key, throwing ClassCastException on a wrong type.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the empty map itself.
     */
    private NotificationReadCmdArgs() {
    }

    /**
     * Copies the entries of the given map, so later changes to that map do not reach this object;
     * the values themselves are shared. No key or null check is made here.
     */
    @SuppressWarnings("unchecked")
    public NotificationReadCmdArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Both keys must be present and non-null or an IllegalArgumentException is thrown;
     * notificationReadBundle is checked first, so a bundle missing both reports that key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static NotificationReadCmdArgs fromBundle(@NonNull Bundle bundle) {
        NotificationReadCmdArgs __result = new NotificationReadCmdArgs();
        // Lets the Bundle unparcel the app's own classes with this class loader instead of the
        // default one.
        bundle.setClassLoader(NotificationReadCmdArgs.class.getClassLoader());
        if (bundle.containsKey("notificationReadBundle")) {
            NotificationReadBundle notificationReadBundle;
            // The check is on the declared class, not on the stored value, so it gives the same
            // answer on every call; a stored value of another type fails at the cast with
            // ClassCastException.
            if (Parcelable.class.isAssignableFrom(NotificationReadBundle.class) || Serializable.class.isAssignableFrom(NotificationReadBundle.class)) {
                notificationReadBundle = (NotificationReadBundle) bundle.get("notificationReadBundle");
            } else {
                throw new UnsupportedOperationException(NotificationReadBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key stored with a null value is rejected here, apart from a missing key, which the
            // else branch rejects.
            if (notificationReadBundle == null) {
                throw new IllegalArgumentException("Argument \"notificationReadBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("notificationReadBundle", notificationReadBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"notificationReadBundle\" is missing and does not have an android:defaultValue");
        }
        // Same three steps for the second argument: key present, class storable, value non-null.
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle;
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns null when the map has no entry for this key.
     */
    @NonNull
    public NotificationReadBundle getNotificationReadBundle() {
        return (NotificationReadBundle) arguments.get("notificationReadBundle");
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    /**
     * Writes only the keys that are in the map; an absent key leaves no entry, and fromBundle on
     * such a result throws.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("notificationReadBundle")) {
            NotificationReadBundle notificationReadBundle = (NotificationReadBundle) arguments.get("notificationReadBundle");
            // A null value takes the Parcelable branch, since Class.cast accepts null;
            // putParcelable then stores the key with null, which fromBundle rejects.
            if (Parcelable.class.isAssignableFrom(NotificationReadBundle.class) || notificationReadBundle == null) {
                __result.putParcelable("notificationReadBundle", Parcelable.class.cast(notificationReadBundle));
            } else if (Serializable.class.isAssignableFrom(NotificationReadBundle.class)) {
                __result.putSerializable("notificationReadBundle", Serializable.class.cast(notificationReadBundle));
            } else {
                throw new UnsupportedOperationException(NotificationReadBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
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

    /**
     * Two args are equal when each key is present in both or in neither and the values under them
     * are equal; a missing key and a null value both read as null through the getters, so the
     * presence checks keep them apart.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NotificationReadCmdArgs that = (NotificationReadCmdArgs) object;
        if (arguments.containsKey("notificationReadBundle") != that.arguments.containsKey("notificationReadBundle")) {
            return false;
        }
        if (getNotificationReadBundle() != null ? !getNotificationReadBundle().equals(that.getNotificationReadBundle()) : that.getNotificationReadBundle() != null) {
            return false;
        }
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        return true;
    }

    /**
     * Uses only the values, so equal args hash alike; with both values null the result is 31 * (31
     * * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getNotificationReadBundle() != null ? getNotificationReadBundle().hashCode() : 0);
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationReadCmdArgs{"
            + "notificationReadBundle=" + getNotificationReadBundle()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    /**
     * Mutable collector for the two arguments; build can be called repeatedly, each call copying
     * the current map into new args.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from another args' entries, e.g. to change one value and keep the other.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull NotificationReadCmdArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Checks and stores notificationReadBundle before checking mainNavCmdBundle; if the second
         * check throws, the half-filled builder is never returned.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull NotificationReadBundle notificationReadBundle, @NonNull MainNavCmdBundle mainNavCmdBundle) {
            if (notificationReadBundle == null) {
                throw new IllegalArgumentException("Argument \"notificationReadBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("notificationReadBundle", notificationReadBundle);
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public NotificationReadCmdArgs build() {
            return new NotificationReadCmdArgs(arguments);
        }

        /**
         * Replaces the value and returns this builder so calls can be chained; a null is rejected
         * before the map changes.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setNotificationReadBundle(@NonNull NotificationReadBundle notificationReadBundle) {
            if (notificationReadBundle == null) {
                throw new IllegalArgumentException("Argument \"notificationReadBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("notificationReadBundle", notificationReadBundle);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setMainNavCmdBundle(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
            return this;
        }

        @NonNull
        public NotificationReadBundle getNotificationReadBundle() {
            return (NotificationReadBundle) arguments.get("notificationReadBundle");
        }

        @NonNull
        public MainNavCmdBundle getMainNavCmdBundle() {
            return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        }
    }
}
