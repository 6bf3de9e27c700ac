/*
 * Carries the two navigation arguments of the notification permission screen: a required Screen
 * under "from" and an optional MainNavCmdBundle under "mainNavCmdBundle". fromBundle reads a
 * Bundle into the shared map, and toBundle writes the map back under the same keys. The getters,
 * equals, hashCode and toString all read that one map. The Builder fills a map of its own through
 * its constructors and setters, and build copies that map into a new instance, so later Builder
 * changes don't reach args already built.
 */
package enablenotifications;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.Screen;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the notification permission screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class EnableNotificationsNavCmdArgs implements NavArgs {
    /**
     * The map is public and raw, so any key or value can be put in it; the getters cast on read
     * and throw ClassCastException if a value of the wrong type was stored.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself after construction.
     */
    private EnableNotificationsNavCmdArgs() {
    }

    @SuppressWarnings("unchecked")
    public EnableNotificationsNavCmdArgs(HashMap argumentsMap) {
        // Copies the entries, not the values, so the Screen and bundle objects are shared with the
        // source map.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static EnableNotificationsNavCmdArgs fromBundle(@NonNull Bundle bundle) {
        EnableNotificationsNavCmdArgs __result = new EnableNotificationsNavCmdArgs();
        // The class loader is set before any read so that Parcelable values in the Bundle can be
        // rebuilt with this app's classes.
        bundle.setClassLoader(EnableNotificationsNavCmdArgs.class.getClassLoader());
        if (bundle.containsKey("from")) {
            Screen from;
            // Either interface passes this run-time check; a type with neither throws before
            // anything is read from the Bundle.
            if (Parcelable.class.isAssignableFrom(Screen.class) || Serializable.class.isAssignableFrom(Screen.class)) {
                from = (Screen) bundle.get("from");
            } else {
                throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected the same way as a missing key, so
            // an instance made by fromBundle always has a non-null "from".
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("from", from);
        } else {
            throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle;
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        } else {
            // A missing key is still stored with null, so equals treats these args as unequal to
            // Builder args whose bundle was never set, even though both getters return null.
            __result.arguments.put("mainNavCmdBundle", null);
        }
        return __result;
    }

    @NonNull
    public Screen getFrom() {
        // Returns null if the map has no "from" entry, which can happen with the public map
        // constructor.
        return (Screen) arguments.get("from");
    }

    @Nullable
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("from")) {
            Screen from = (Screen) arguments.get("from");
            // A null value takes the Parcelable branch because casting null never fails, so null
            // is written without Screen having to implement either interface.
            if (Parcelable.class.isAssignableFrom(Screen.class) || from == null) {
                __result.putParcelable("from", Parcelable.class.cast(from));
            } else if (Serializable.class.isAssignableFrom(Screen.class)) {
                __result.putSerializable("from", Serializable.class.cast(from));
            } else {
                throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        } else {
            // With no entry, null is still written under the key, so the Bundle always holds
            // "mainNavCmdBundle" and fromBundle reads it back as null.
            __result.putSerializable("mainNavCmdBundle", null);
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
        EnableNotificationsNavCmdArgs that = (EnableNotificationsNavCmdArgs) object;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // count as different.
        if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
            return false;
        }
        if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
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

    @Override
    public int hashCode() {
        int result = 1;
        // Only values are hashed, not key presence, so instances that differ only by null versus a
        // missing key share a hash, which equals allows; with hashes 5 and 0 the result is
        // 31*(31+5)+0 = 1116.
        result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EnableNotificationsNavCmdArgs{"
            + "from=" + getFrom()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull EnableNotificationsNavCmdArgs original) {
            // Copies the original's entries, so setters on this Builder leave the original args
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull Screen from) {
            // Callers can still pass null despite @NonNull; this throws instead of storing it.
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
        }

        @NonNull
        public EnableNotificationsNavCmdArgs build() {
            // The constructor copies this map, so the Builder can go on being changed and reused
            // after build.
            return new EnableNotificationsNavCmdArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setFrom(@NonNull Screen from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setMainNavCmdBundle(@Nullable MainNavCmdBundle mainNavCmdBundle) {
            // Null is stored as an entry, which makes the key present and so changes equals
            // against an instance that lacks the key.
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
            return this;
        }

        @NonNull
        public Screen getFrom() {
            return (Screen) arguments.get("from");
        }

        @Nullable
        public MainNavCmdBundle getMainNavCmdBundle() {
            return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        }
    }
}
