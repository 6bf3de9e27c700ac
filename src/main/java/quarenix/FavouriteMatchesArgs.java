/*
 * Holds the two navigation arguments of the favourites screen, a required MainNavCmdBundle and an
 * int sportId, in one untyped map keyed by argument name. fromBundle fills a new instance from a
 * Bundle, rejecting a missing or null bundle entry and defaulting sportId to -1. toBundle writes
 * the map back with the same default. The getters cast map values and feed equals, hashCode and
 * toString. Builder keeps its own map, and build copies it into a new instance.
 */
package quarenix;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the favourites screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class FavouriteMatchesArgs implements NavArgs {
    /**
     * Keys are "mainNavCmdBundle" and "sportId". The getters cast what they find, so a value of
     * another type fails with ClassCastException only when it is read.
     */
    public final HashMap arguments = new HashMap();

    private FavouriteMatchesArgs() {
    }

    /**
     * Copies the given map's entries, so later changes to that map don't reach this instance; the
     * values themselves are shared.
     */
    @SuppressWarnings("unchecked")
    public FavouriteMatchesArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static FavouriteMatchesArgs fromBundle(@NonNull Bundle bundle) {
        FavouriteMatchesArgs __result = new FavouriteMatchesArgs();
        // The bundle needs this class's loader before get, so that a Parcelable value of an app
        // class can be unparcelled.
        bundle.setClassLoader(FavouriteMatchesArgs.class.getClassLoader());
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle;
            // Tests the declared type, not the stored value. A type that is neither Parcelable nor
            // Serializable ends the read with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null is refused just like a missing key, so each instance from
            // fromBundle holds a non-null bundle.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        }
        // An absent sportId becomes -1, so after fromBundle the map has both keys.
        if (bundle.containsKey("sportId")) {
            int sportId = bundle.getInt("sportId");
            __result.arguments.put("sportId", sportId);
        } else {
            __result.arguments.put("sportId", -1);
        }
        return __result;
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    /**
     * Unboxes the stored Integer, so the key must exist: fromBundle always adds it, while a
     * Builder adds it only after setSportId.
     */
    public int getSportId() {
        return (int) arguments.get("sportId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // With no entry in the map, the bundle gets none, and fromBundle on that bundle would then
        // throw.
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // A null value goes to putParcelable, which accepts null, whatever the declared type.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Mirrors fromBundle's default, so an absent sportId round-trips as -1.
        if (arguments.containsKey("sportId")) {
            int sportId = (int) arguments.get("sportId");
            __result.putInt("sportId", sportId);
        } else {
            __result.putInt("sportId", -1);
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
        FavouriteMatchesArgs that = (FavouriteMatchesArgs) object;
        // Two instances are equal only when both have or both lack each key and the values match,
        // the bundle by equals and sportId as an int.
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
            return false;
        }
        if (getSportId() != that.getSportId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hashes the same two values that equals compares. For example, a bundle hash of 5 and
        // sportId -1 give 31*1+5 = 36, then 36*31-1 = 1115.
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getSportId();
        return result;
    }

    @Override
    public String toString() {
        return "QuareNixArgs{"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + ", sportId=" + getSportId()
            + "}";
    }

    public static final class Builder {
        /**
         * build copies this map, so setters called after build leave earlier instances unchanged.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull FavouriteMatchesArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public FavouriteMatchesArgs build() {
            return new FavouriteMatchesArgs(arguments);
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

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setSportId(int sportId) {
            // Without this call, a Builder started from a bundle has no sportId entry, and
            // toBundle then writes -1.
            this.arguments.put("sportId", sportId);
            return this;
        }

        @NonNull
        public MainNavCmdBundle getMainNavCmdBundle() {
            return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        }

        public int getSportId() {
            return (int) arguments.get("sportId");
        }
    }
}
