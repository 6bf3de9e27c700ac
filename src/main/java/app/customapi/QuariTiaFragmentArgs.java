/*
 * Carries two required navigation arguments, an ApiUrl under "apiUrl" and a MainNavCmdBundle under
 * "mainNavCmdBundle", in a map keyed by argument name. Both fromBundle, which reads them from a
 * Bundle, and Builder, which takes them directly, reject missing or null values. toBundle writes
 * them back as Parcelable when the type allows it and as Serializable otherwise. equals, hashCode
 * and toString all read through the typed getters, so two instances compare by the values they
 * hold.
 */
package app.customapi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.ApiUrl;
import com.welteza.app.model.MainNavCmdBundle;

import navargs.ArgsValidator;

import java.io.Serializable;
import java.util.HashMap;

public final class QuariTiaFragmentArgs {
    /**
     * Raw map read by the getters, equals, hashCode and toBundle; a getter returns null for an
     * absent key.
     */
    public final HashMap arguments = new HashMap();

    public QuariTiaFragmentArgs() {
    }

    /**
     * Copies the entries with putAll without checking keys, so a map lacking either name gives
     * getters that return null; later changes to the source map don't show here.
     */
    public QuariTiaFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static QuariTiaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QuariTiaFragmentArgs __result = new QuariTiaFragmentArgs();
        // Presence of "apiUrl" is decided by ArgsValidator.hasArgument, while "mainNavCmdBundle"
        // below is checked with bundle.containsKey directly.
        if (ArgsValidator.hasArgument(QuariTiaFragmentArgs.class, bundle, "apiUrl")) {
            ApiUrl apiUrl;
            // The check is on the class, not the value, so it throws only when ApiUrl implements
            // neither interface, whatever the bundle holds.
            if (!Parcelable.class.isAssignableFrom(ApiUrl.class) && !Serializable.class.isAssignableFrom(ApiUrl.class)) {
                throw new UnsupportedOperationException(ApiUrl.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns whatever is stored under the key; a value of another type fails
            // at this cast with ClassCastException.
            apiUrl = (ApiUrl) bundle.get("apiUrl");
            if (apiUrl == null) {
                throw new IllegalArgumentException("Argument \"apiUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("apiUrl", apiUrl);
        } else {
            // A missing argument throws instead of falling back, since neither argument has a
            // default.
            throw new IllegalArgumentException("Required argument \"apiUrl\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle;
            if (!Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) && !Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ApiUrl getApiUrl() {
        return (ApiUrl) arguments.get("apiUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        QuariTiaFragmentArgs that = (QuariTiaFragmentArgs) object;
        // Presence is compared before values, so an instance holding a null value and one lacking
        // the key are unequal even though both getters return null.
        if (arguments.containsKey("apiUrl") != that.arguments.containsKey("apiUrl")) {
            return false;
        }
        if (getApiUrl() != null ? !getApiUrl().equals(that.getApiUrl()) : that.getApiUrl() != null) {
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
        // Standard 31-multiplier combination in which a null value counts as 0, matching the null
        // handling in equals; with both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getApiUrl() != null ? getApiUrl().hashCode() : 0);
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuariTiaFragmentArgs{"
                + "apiUrl=" + getApiUrl()
                + ", mainNavCmdBundle=" + getMainNavCmdBundle()
                + "}";
    }

    /**
     * The arguments as the destination reads them; an optional argument that was not set is
     * written with its default.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("apiUrl")) {
            ApiUrl apiUrl = (ApiUrl) arguments.get("apiUrl");
            // putParcelable is chosen when the declared type is Parcelable or the stored value is
            // null, so a null is written under the key as a null Parcelable rather than skipped.
            if (android.os.Parcelable.class.isAssignableFrom(ApiUrl.class) || apiUrl == null) {
                __result.putParcelable("apiUrl", (android.os.Parcelable) android.os.Parcelable.class.cast(apiUrl));
            } else {
                __result.putSerializable("apiUrl", (java.io.Serializable) java.io.Serializable.class.cast(apiUrl));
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

    /** Builds the arguments from the required ones. */
    public static final class Builder {
        /**
         * The build method passes this map to the copying constructor, so one Builder can produce
         * several independent instances.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ApiUrl apiUrl, @NonNull MainNavCmdBundle mainNavCmdBundle) {
            // Each null check runs before its put, so a null apiUrl fails before mainNavCmdBundle
            // is looked at.
            if (apiUrl == null) {
                throw new IllegalArgumentException("Argument \"apiUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("apiUrl", apiUrl);
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public QuariTiaFragmentArgs build() {
            return new QuariTiaFragmentArgs(arguments);
        }
    }
}
