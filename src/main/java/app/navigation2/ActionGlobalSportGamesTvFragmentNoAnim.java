/*
 * Describes the navigation action to the sport games TV screen under the no-anim action id, with a
 * required MainNavCmdBundle and an optional product string. The constructor sets the bundle and
 * the chained setProduct sets product, both stored in the public map. getArguments writes the
 * bundle first and then product, and it includes the product key even when it holds null.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;
import util.HashCodeUtil;

public final class ActionGlobalSportGamesTvFragmentNoAnim implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalSportGamesTvFragmentNoAnim(MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_sportGamesTvFragment_no_anim;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                bundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                bundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // An absent product is written as a null String, so the key exists in the Bundle with no
        // value.
        if (this.arguments.containsKey("product")) {
            bundle.putString("product", (String) this.arguments.get("product"));
        } else {
            bundle.putString("product", null);
        }
        return bundle;
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    /**
     * Returns null both when product was never set and after setProduct(null); equals tells these
     * two states apart by key presence.
     */
    public String getProduct() {
        return (String) this.arguments.get("product");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionGlobalSportGamesTvFragmentNoAnim actionGlobalSportGamesTvFragmentNoAnim = (ActionGlobalSportGamesTvFragmentNoAnim) obj;
            if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalSportGamesTvFragmentNoAnim.arguments.containsKey("mainNavCmdBundle")) {
                return false;
            }
            if (getMainNavCmdBundle() != null) {
                if (!getMainNavCmdBundle().equals(actionGlobalSportGamesTvFragmentNoAnim.getMainNavCmdBundle())) {
                    return false;
                }
            } else if (actionGlobalSportGamesTvFragmentNoAnim.getMainNavCmdBundle() != null) {
                return false;
            }
            // Key presence is compared before the string, so an unset product and setProduct(null)
            // give unequal objects.
            if (this.arguments.containsKey("product") != actionGlobalSportGamesTvFragmentNoAnim.arguments.containsKey("product")) {
                return false;
            }
            if (getProduct() != null) {
                if (!getProduct().equals(actionGlobalSportGamesTvFragmentNoAnim.getProduct())) {
                    return false;
                }
            } else if (actionGlobalSportGamesTvFragmentNoAnim.getProduct() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Here the bundle supplies the first term, (bundleHash + 31) * 31. It is then passed to
        // HashCodeUtil.combine with the product hash (0 for null) and the action id.
        int hashCode = (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0) + 31;
        return HashCodeUtil.combine(hashCode * 31, getProduct() != null ? getProduct().hashCode() : 0, 31, R.id.action_global_sportGamesTvFragment_no_anim);
    }

    @Override
    public String toString() {
        return "ActionGlobalSportGamesTvFragmentNoAnim(actionId=" + getActionId() + "){mainNavCmdBundle=" + getMainNavCmdBundle() + ", product=" + getProduct() + "}";
    }

    /**
     * Stores product, null included, and returns this for chaining; calling it again overwrites
     * the earlier value.
     */
    public ActionGlobalSportGamesTvFragmentNoAnim setProduct(String product) {
        this.arguments.put("product", product);
        return this;
    }
}
