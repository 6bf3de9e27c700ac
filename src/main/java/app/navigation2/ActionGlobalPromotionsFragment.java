/*
 * Describes the navigation action to the promotions screen with a required MainNavCmdBundle and an
 * optional promocode string. The bundle comes from the constructor. promocode appears in the map
 * only if a caller puts it there through the public arguments field, since no method here writes
 * it. getArguments always writes promocode, using an empty string when it is absent.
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

public final class ActionGlobalPromotionsFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalPromotionsFragment(MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_promotionsFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("promocode")) {
            // The stored value is cast to String, so the entry must hold a String or null for this
            // call to succeed.
            bundle.putString("promocode", (String) this.arguments.get("promocode"));
        } else {
            // An absent promocode is sent as the empty string rather than left out of the Bundle.
            bundle.putString("promocode", "");
        }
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
        return bundle;
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    public String getPromocode() {
        // Reads the map directly, so with no promocode key this returns null, while getArguments
        // sends an empty string for the same state.
        return (String) this.arguments.get("promocode");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionGlobalPromotionsFragment actionGlobalPromotionsFragment = (ActionGlobalPromotionsFragment) obj;
            // promocode is compared before the bundle. Each check looks at key presence and then
            // value, and two nulls count as equal.
            if (this.arguments.containsKey("promocode") != actionGlobalPromotionsFragment.arguments.containsKey("promocode")) {
                return false;
            }
            if (getPromocode() != null) {
                if (!getPromocode().equals(actionGlobalPromotionsFragment.getPromocode())) {
                    return false;
                }
            } else if (actionGlobalPromotionsFragment.getPromocode() != null) {
                return false;
            }
            if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalPromotionsFragment.arguments.containsKey("mainNavCmdBundle")) {
                return false;
            }
            if (getMainNavCmdBundle() != null) {
                if (!getMainNavCmdBundle().equals(actionGlobalPromotionsFragment.getMainNavCmdBundle())) {
                    return false;
                }
            } else if (actionGlobalPromotionsFragment.getMainNavCmdBundle() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With no promocode the first term is (0 + 31) * 31 = 961. A present code adds its String
        // hash before the multiply, and the result goes to HashCodeUtil.combine with the bundle
        // hash and the action id.
        int hashCode = (getPromocode() != null ? getPromocode().hashCode() : 0) + 31;
        return HashCodeUtil.combine(hashCode * 31, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, R.id.action_global_promotionsFragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalPromotionsFragment(actionId=" + getActionId() + "){promocode=" + getPromocode() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
