/*
 * Holds the navigation arguments promocode, a String that defaults to the empty string, and
 * mainNavCmdBundle, a MainNavCmdBundle, in a map keyed by argument name. fromBundle reads a
 * received Bundle into the map, the Builder fills it from code, and toBundle writes it back under
 * the same keys. The getters cast entries back to their types, and equals, hashCode and toString
 * are all computed through those getters.
 */
package app.promotions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for the promotions screen. promocode is optional, and so is mainNavCmdBundle
 * (the burger menu's drawer opens the screen without one).
 */
public final class PromotionsFragmentArgs {
    /**
     * After fromBundle it always holds promocode, and it holds mainNavCmdBundle only when the
     * bundle carried one.
     */
    public final HashMap arguments = new HashMap();

    public PromotionsFragmentArgs() {
    }

    @NonNull
    public static PromotionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PromotionsFragmentArgs promotionsFragmentArgs = new PromotionsFragmentArgs();
        if (navargs.ArgsValidator.containsKey(PromotionsFragmentArgs.class, bundle, "promocode")) {
            // getString yields null when the key maps to null, and that null is stored as is. Only
            // a key that navargs.ArgsValidator reports as absent gets the default.
            promotionsFragmentArgs.arguments.put("promocode", bundle.getString("promocode"));
        } else {
            promotionsFragmentArgs.arguments.put("promocode", "");
        }
        // A mainNavCmdBundle mapped to null throws IllegalArgumentException; a missing one reads as null.
        if (bundle.containsKey("mainNavCmdBundle")) {
            // The check is on the declared class, not on the stored object.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
                if (mainNavCmdBundle != null) {
                    promotionsFragmentArgs.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
                } else {
                    throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return promotionsFragmentArgs;
    }

    /**
     * Returns null both when the map has no mainNavCmdBundle entry and when the entry maps to
     * null.
     */
    @Nullable
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    /**
     * May return null. fromBundle and setPromocode both store a null as given, and an empty map
     * yields null too.
     */
    public final String getPromocode() {
        return (String) this.arguments.get("promocode");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PromotionsFragmentArgs promotionsFragmentArgs = (PromotionsFragmentArgs) object;
        // Each argument is compared first by key presence and then by value, with two nulls
        // counting as equal.
        if (this.arguments.containsKey("promocode") != promotionsFragmentArgs.arguments.containsKey("promocode")) {
            return false;
        }
        if (getPromocode() != null) {
            if (!getPromocode().equals(promotionsFragmentArgs.getPromocode())) {
                return false;
            }
        } else {
            if (promotionsFragmentArgs.getPromocode() != null) {
                return false;
            }
        }
        if (this.arguments.containsKey("mainNavCmdBundle") != promotionsFragmentArgs.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null) {
            if (!getMainNavCmdBundle().equals(promotionsFragmentArgs.getMainNavCmdBundle())) {
                return false;
            }
        } else {
            if (promotionsFragmentArgs.getMainNavCmdBundle() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with a null promocode and a null bundle, (0 + 31) * 31 + 0 = 961.
        return (((getPromocode() != null ? getPromocode().hashCode() : 0) + 31) * 31) + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PromotionsFragmentArgs{promocode=" + getPromocode() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    /**
     * Copies the entries of the given map into this instance's own map. The values are shared, not
     * copied.
     */
    public PromotionsFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    /**
     * The arguments as the destination reads them; an optional argument that was not set is
     * written with its default.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // mainNavCmdBundle is written only when the map holds it. Otherwise a destination reading
        // this bundle finds the key absent.
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // A null value takes the putParcelable branch, which stores null under the key. A type
            // that is not Parcelable falls through to putSerializable.
            if (android.os.Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", (android.os.Parcelable) android.os.Parcelable.class.cast(mainNavCmdBundle));
            } else {
                __result.putSerializable("mainNavCmdBundle", (java.io.Serializable) java.io.Serializable.class.cast(mainNavCmdBundle));
            }
        }
        // Mirrors the fromBundle default. A promocode set to null is written as a null string.
        if (arguments.containsKey("promocode")) {
            __result.putString("promocode", (String) arguments.get("promocode"));
        } else {
            __result.putString("promocode", "");
        }
        return __result;
    }

    /** Builds the arguments: the required ones through the constructor, the others by setters. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            // The Builder requires mainNavCmdBundle, so built arguments always carry a non-null
            // one.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public PromotionsFragmentArgs build() {
            // Copies the entries into a fresh instance, so setter calls made after build() leave
            // the result unchanged.
            PromotionsFragmentArgs result = new PromotionsFragmentArgs();
            result.arguments.putAll(this.arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setPromocode(String promocode) {
            // There is no null check here, so a null promocode is stored and later written out by
            // toBundle.
            this.arguments.put("promocode", promocode);
            return this;
        }
    }
}
