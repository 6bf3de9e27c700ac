/*
 * Reads and writes the update page's arguments through one map from argument name to boxed value,
 * which every getter, equals, hashCode, toString and toBundle consult. fromBundle requires a
 * non-null url and a non-null mainNavCmdBundle and puts false for a missing sendUpdateSeen;
 * toBundle writes false when that entry is absent but writes url only when present. Builder starts
 * either from given args or from url and mainNavCmdBundle, and build hands its map to the public
 * constructor, which copies it.
 */
package lorbetia;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the update page screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class LorbetiaFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Called only from fromBundle, which fills the map after construction.
     */
    private LorbetiaFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public LorbetiaFragmentArgs(HashMap argumentsMap) {
        // Entries are copied into this object's map as given: nothing is validated and no default
        // is added.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static LorbetiaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LorbetiaFragmentArgs __result = new LorbetiaFragmentArgs();
        // Set first so MainNavCmdBundle can be unmarshalled with this class's loader.
        bundle.setClassLoader(LorbetiaFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("url")) {
            String url = bundle.getString("url");
            // getString returns null both for a stored null and for a value of another type under
            // the key, so either case fails here.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("url", url);
        } else {
            // A Bundle lacking url is rejected before mainNavCmdBundle is even looked at.
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle;
            // The check depends only on the declared type, so the same branch runs on every call.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Present-but-null and absent keys both end in IllegalArgumentException, each with its
            // own message.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("sendUpdateSeen")) {
            boolean sendUpdateSeen = bundle.getBoolean("sendUpdateSeen");
            __result.arguments.put("sendUpdateSeen", sendUpdateSeen);
        } else {
            // Optional flag: with no sendUpdateSeen key, getSendUpdateSeen() returns false.
            __result.arguments.put("sendUpdateSeen", false);
        }
        return __result;
    }

    @NonNull
    public String getUrl() {
        return (String) arguments.get("url");
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    public boolean getSendUpdateSeen() {
        // Unboxes the Boolean stored under sendUpdateSeen.
        return (boolean) arguments.get("sendUpdateSeen");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // url has no default here: without an entry the Bundle gets no url key, and fromBundle
        // would then reject it.
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __result.putString("url", url);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // An entry holding null goes down this branch and is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("sendUpdateSeen")) {
            boolean sendUpdateSeen = (boolean) arguments.get("sendUpdateSeen");
            __result.putBoolean("sendUpdateSeen", sendUpdateSeen);
        } else {
            // Mirrors the fromBundle default, so a written Bundle always has sendUpdateSeen.
            __result.putBoolean("sendUpdateSeen", false);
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
        LorbetiaFragmentArgs that = (LorbetiaFragmentArgs) object;
        // Presence is compared before value, so an absent key and a key mapped to null are
        // unequal.
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        // Null-aware string comparison: two nulls match, and a single null does not.
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        if (arguments.containsKey("sendUpdateSeen") != that.arguments.containsKey("sendUpdateSeen")) {
            return false;
        }
        if (getSendUpdateSeen() != that.getSendUpdateSeen()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        // Example: null url, null mainNavCmdBundle and sendUpdateSeen true give ((31 + 0) * 31 +
        // 0) * 31 + 1 = 29792.
        result = 31 * result + (getSendUpdateSeen() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LorbetiaFragmentArgs{"
            + "url=" + getUrl()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + ", sendUpdateSeen=" + getSendUpdateSeen()
            + "}";
    }

    /**
     * Edits a map of its own; setters return this for chaining, and build hands the map over to be
     * copied.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull LorbetiaFragmentArgs original) {
            // Copies the entries of the given args; their values are shared but the maps are
            // separate.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Both required arguments are checked in order, url first; sendUpdateSeen is left unset.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull String url, @NonNull MainNavCmdBundle mainNavCmdBundle) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public LorbetiaFragmentArgs build() {
            // The constructor copies the map, so setters called after build leave the built args
            // unchanged.
            return new LorbetiaFragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setUrl(@NonNull String url) {
            // The same null rule as fromBundle applies when url is replaced.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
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

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setSendUpdateSeen(boolean sendUpdateSeen) {
            // A primitive needs no null check; the value is stored boxed.
            this.arguments.put("sendUpdateSeen", sendUpdateSeen);
            return this;
        }

        @NonNull
        public String getUrl() {
            return (String) arguments.get("url");
        }

        @NonNull
        public MainNavCmdBundle getMainNavCmdBundle() {
            return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        }

        public boolean getSendUpdateSeen() {
            return (boolean) arguments.get("sendUpdateSeen");
        }
    }
}
