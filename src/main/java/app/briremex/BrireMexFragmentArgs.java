/*
 * Carries a fragment's navigation arguments, sportId and mainNavCmdBundle, in a raw HashMap keyed
 * by argument name. fromBundle reads them from a Bundle, filling sportId with -1 and
 * mainNavCmdBundle with null when absent, and toBundle writes them back the same way. The getters,
 * equals, hashCode and toString all read through the map, so each needs a sportId entry present to
 * unbox.
 */
package app.briremex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import navargs.ArgsValidator;

public final class BrireMexFragmentArgs {

    /**
     * Raw map from argument name to value. Both constructors and fromBundle write it, and it is
     * public, so entries can also be changed after construction.
     */
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    public final HashMap arguments = new HashMap();

    public BrireMexFragmentArgs() {
    }

    @SuppressWarnings("unused")
    @NonNull
    public static BrireMexFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BrireMexFragmentArgs result = new BrireMexFragmentArgs();
        // Presence is judged by ArgsValidator rather than bundle.containsKey; the -1 default below
        // keeps getSportId from unboxing null.
        if (ArgsValidator.containsKey(BrireMexFragmentArgs.class, bundle, "sportId")) {
            result.arguments.put("sportId", bundle.getInt("sportId"));
        } else {
            result.arguments.put("sportId", -1);
        }
        if (bundle.containsKey("mainNavCmdBundle")) {
            // A class-level check, so it gives the same answer on every call. A MainNavCmdBundle
            // that is neither Parcelable nor Serializable makes any bundle holding this key throw.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class)
                    || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                result.arguments.put("mainNavCmdBundle", (MainNavCmdBundle) bundle.get("mainNavCmdBundle"));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            result.arguments.put("mainNavCmdBundle", null);
        }
        return result;
    }

    public int getSportId() {
        // Unboxes the stored Integer; with no sportId entry, as after the no-arg constructor, this
        // throws NullPointerException.
        return (Integer) arguments.get("sportId");
    }

    @SuppressWarnings("unchecked")
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings({"SimplifiableIfStatement", "DuplicatedCode"})
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        BrireMexFragmentArgs that = (BrireMexFragmentArgs) object;

        // Key presence is compared before the values, so an absent entry and a stored value are
        // told apart.
        if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
            return false;
        }
        if (getSportId() != that.getSportId()) {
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

    @SuppressWarnings({"DuplicatedCode", "RedundantSuppression"})
    @Override
    public int hashCode() {
        int result = 1;
        // Multiply-by-31 mix: sportId 5 with a null bundle gives 31 * (31 + 5) + 0 = 1116.
        result = 31 * result + getSportId();
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BrireMexFragmentArgs{"
                + "sportId=" + getSportId()
                + ", mainNavCmdBundle=" + getMainNavCmdBundle()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public BrireMexFragmentArgs(HashMap argumentsMap) {
        // Copies the caller's entries into this instance's own map, so later changes to
        // argumentsMap do not affect it; values are neither cast nor checked here.
        arguments.putAll(argumentsMap);
    }

    /**
     * Writes every stored argument to a new Bundle under its name.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("sportId")) {
            __result.putInt("sportId", (int) arguments.get("sportId"));
        } else {
            // Written even when the map lacks sportId, so a round trip through fromBundle yields
            // -1.
            __result.putInt("sportId", -1);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // A null value goes through putParcelable whatever the class implements, storing a
            // null entry under the key.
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
