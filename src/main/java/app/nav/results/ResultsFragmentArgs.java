/*
 * Holds the arguments of a results screen: an int sportId that falls back to -1 and an optional
 * MainNavCmdBundle, both stored in one string-keyed map. fromBundle fills that map from an Android
 * Bundle, and toBundle writes it back. The Builder fills it from code, with the bundle argument
 * required and the sport id set optionally. getSportId unboxes the stored Integer, and equals and
 * hashCode use the sport id as a primitive int.
 */
package app.nav.results;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.ArgsValidator;

/**
 * sportId is optional and defaults to -1. mainNavCmdBundle is optional (the burger menu's drawer
 * opens the screen without one) and, when given, must be non-null. There is no toBundle.
 */
public final class ResultsFragmentArgs {
    /**
     * Public and mutable. getSportId unboxes the value under "sportId", so an Integer must be
     * stored there.
     */
    public final HashMap arguments;

    public ResultsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public ResultsFragmentArgs(HashMap argumentsMap) {
        HashMap map = new HashMap();
        this.arguments = map;
        map.putAll(argumentsMap);
    }

    @NonNull
    public static ResultsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ResultsFragmentArgs __result = new ResultsFragmentArgs();
        if (ArgsValidator.hasArgument(ResultsFragmentArgs.class, bundle, "sportId")) {
            // The int is boxed so it fits the map. When ArgsValidator reports the key absent, -1
            // is stored instead, so fromBundle always leaves a sport id.
            __result.arguments.put("sportId", Integer.valueOf(bundle.getInt("sportId")));
        } else {
            __result.arguments.put("sportId", -1);
        }
        // Without this key the map gets no bundle entry, and getMainNavCmdBundle returns null.
        if (!bundle.containsKey("mainNavCmdBundle")) {
            return __result;
        }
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

    @Nullable
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    public final int getSportId() {
        // Unboxing a missing entry throws NullPointerException, so this relies on a sportId having
        // been stored, as fromBundle always does.
        return ((Integer) this.arguments.get("sportId")).intValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ResultsFragmentArgs that = (ResultsFragmentArgs) object;
        if (this.arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
            return false;
        }
        if (getSportId() != that.getSportId()) {
            return false;
        }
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
        // The sport id enters the hash directly. For sportId -1 and no bundle argument, (31 - 1) *
        // 31 = 930, and adding 0 gives 930.
        int result = ((1 * 31) + getSportId()) * 31;
        return result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ResultsFragmentArgs{sportId=" + getSportId() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    /**
     * The arguments as the destination reads them; an optional argument that was not set is
     * written with its default.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The bundle argument is written only when its key is stored, while sportId below is
        // written every time.
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            if (android.os.Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", (android.os.Parcelable) android.os.Parcelable.class.cast(mainNavCmdBundle));
            } else {
                __result.putSerializable("mainNavCmdBundle", (java.io.Serializable) java.io.Serializable.class.cast(mainNavCmdBundle));
            }
        }
        if (arguments.containsKey("sportId")) {
            // The cast unboxes the stored Integer into the int that putInt takes.
            __result.putInt("sportId", (int) arguments.get("sportId"));
        } else {
            __result.putInt("sportId", -1);
        }
        return __result;
    }

    /** Builds the arguments: the required ones through the constructor, the others by setters. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public ResultsFragmentArgs build() {
            // Copies the builder's entries into a new instance, so each build is independent of
            // later setter calls.
            ResultsFragmentArgs result = new ResultsFragmentArgs();
            result.arguments.putAll(this.arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setSportId(int sportId) {
            // Returns the same builder so that setter calls can be chained before build.
            this.arguments.put("sportId", sportId);
            return this;
        }
    }
}
