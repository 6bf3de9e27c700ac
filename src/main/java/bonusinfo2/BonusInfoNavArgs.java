/*
 * Carries three navigation arguments in one map keyed by argument name: a required
 * MainNavCmdBundle, an int id and a nullable title. fromBundle reads them from a Bundle and fills
 * in 0 or null when id or title is absent; toBundle writes them back with the same keys and
 * defaults. The getters cast map entries to their types, and equals, hashCode and toString all go
 * through those getters. Builder seeds or copies its own map, and build copies that map into a new
 * instance, so later Builder changes do not reach objects already built.
 */
package bonusinfo2;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the bonus info screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class BonusInfoNavArgs implements NavArgs {
    /**
     * Raw map from argument name to value; it is public and mutable, and the getters cast its
     * entries, so a wrong-typed value under a key throws ClassCastException on read.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself.
     */
    private BonusInfoNavArgs() {
    }

    /**
     * Copies every entry of argumentsMap, so later changes to that map do not affect this
     * instance.
     */
    @SuppressWarnings("unchecked")
    public BonusInfoNavArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static BonusInfoNavArgs fromBundle(@NonNull Bundle bundle) {
        BonusInfoNavArgs __result = new BonusInfoNavArgs();
        // Sets this class's loader on the bundle so the stored MainNavCmdBundle can be unparcelled
        // with the app's classes.
        bundle.setClassLoader(BonusInfoNavArgs.class.getClassLoader());
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle;
            // The check is on the class, not on the value, so its outcome is the same for every
            // call; the throw is reached only if the type is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected, unlike an absent id or title,
            // which fall back to defaults.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        } else {
            // The key itself is mandatory; without it no instance is created.
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("id")) {
            // getInt returns 0 if the stored value is not an int, so a wrong-typed id silently
            // reads as 0.
            int id = bundle.getInt("id");
            __result.arguments.put("id", id);
        } else {
            // Default 0 for an absent key, so instances from fromBundle always have an id entry.
            __result.arguments.put("id", 0);
        }
        if (bundle.containsKey("title")) {
            String title = bundle.getString("title");
            __result.arguments.put("title", title);
        } else {
            // title is stored as an explicit null, so containsKey("title") is true afterwards.
            __result.arguments.put("title", null);
        }
        return __result;
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    /**
     * Unboxes the stored Integer, so the map must hold an id entry; a missing one throws
     * NullPointerException.
     */
    public int getId() {
        return (int) arguments.get("id");
    }

    @Nullable
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // An absent mainNavCmdBundle key is skipped here rather than rejected, while absent id and
        // title are written as 0 and null.
        Bundle __result = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // A null value takes the Parcelable branch, so putParcelable stores null instead of
            // the value reaching the Serializable cast.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("id")) {
            int id = (int) arguments.get("id");
            __result.putInt("id", id);
        } else {
            // Matches the default in fromBundle, so a trip through toBundle and back keeps id at
            // 0.
            __result.putInt("id", 0);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        } else {
            __result.putString("title", null);
        }
        return __result;
    }

    /**
     * Compares key presence and then the value for each argument in turn. Two instances that
     * differ only in whether title is absent or stored as null are therefore unequal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BonusInfoNavArgs that = (BonusInfoNavArgs) object;
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts at 1 and folds in each value with multiplier 31. Example: a null bundle, id 3 and a
     * null title give 31, then 31*31+3 = 964, then 31*964 = 29884.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BonusInfoNavArgs{"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + ", id=" + getId()
            + ", title=" + getTitle()
            + "}";
    }

    /**
     * Collects arguments in its own map before build copies them into a new BonusInfoNavArgs; each
     * setter returns this for chaining.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of original's entries, so edits here leave original unchanged.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull BonusInfoNavArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            // The annotation does not stop a null at run time, so this check throws
            // IllegalArgumentException explicitly.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public BonusInfoNavArgs build() {
            // The constructor copies the map, so one Builder can produce several independent
            // instances.
            return new BonusInfoNavArgs(arguments);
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
        public Builder setId(int id) {
            // Autoboxed to Integer, which is what the unboxing cast in getId expects.
            this.arguments.put("id", id);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setTitle(@Nullable String title) {
            // null is stored as a value, so the key counts as present in equals and toBundle.
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public MainNavCmdBundle getMainNavCmdBundle() {
            return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        }

        /**
         * Same unboxing as the outer getId, so an id entry must already be set.
         */
        public int getId() {
            return (int) arguments.get("id");
        }

        @Nullable
        public String getTitle() {
            return (String) arguments.get("title");
        }
    }
}
