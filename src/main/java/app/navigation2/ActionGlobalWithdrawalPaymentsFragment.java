/*
 * Describes a navigation action that needs a MainNavCmdBundle and also accepts an optional
 * paymentDirection string. Both are kept in a name-keyed map, but the constructor stores only the
 * bundle. paymentDirection can be set only by writing to the public map. getArguments builds the
 * destination's Bundle and supplies "WITHDRAWAL" when paymentDirection is absent. equals and
 * hashCode take both arguments into account, in the order paymentDirection then mainNavCmdBundle.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import util.HashCodeUtil;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalWithdrawalPaymentsFragment implements NavDirections {
    /**
     * Public argument map. A "paymentDirection" entry must be a String, since getArguments and
     * getPaymentDirection cast it to String.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalWithdrawalPaymentsFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Rejects null so the mandatory bundle is always present after construction.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // An entry stored as null is copied as null, and the default is not applied in that case.
        if (this.arguments.containsKey("paymentDirection")) {
            String paymentDirection = (String) this.arguments.get("paymentDirection");
            __result.putString("paymentDirection", paymentDirection);
        } else {
            // The default applies only when the key is missing entirely, so the destination always
            // receives a "paymentDirection" entry.
            __result.putString("paymentDirection", "WITHDRAWAL");
        }
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // For a non-null value, Parcelable is preferred and Serializable is the fallback; a
            // null value is written through putParcelable.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_withdrawalPaymentsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentDirection() {
        // Reads the map directly, without the "WITHDRAWAL" default that getArguments applies. An
        // absent key therefore yields null here, as HashMap.get does for a missing key.
        return (String) this.arguments.get("paymentDirection");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalWithdrawalPaymentsFragment that = (ActionGlobalWithdrawalPaymentsFragment) object;
        // An instance with no paymentDirection entry is unequal to one holding "WITHDRAWAL", even
        // though both produce the same Bundle value.
        if (arguments.containsKey("paymentDirection") != that.arguments.containsKey("paymentDirection")) {
            return false;
        }
        if (getPaymentDirection() != null ? !getPaymentDirection().equals(that.getPaymentDirection()) : that.getPaymentDirection() != null) {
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
        // With no paymentDirection entry, result is 31 + 0 = 31. Then 31 × 31 = 961 is handed to
        // HashCodeUtil.combine along with the bundle hash, 31 and the action id.
        int result = 31 + (getPaymentDirection() != null ? getPaymentDirection().hashCode() : 0);
        return HashCodeUtil.combine(result * 31, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31,
                R.id.action_global_withdrawalPaymentsFragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalWithdrawalPaymentsFragment(actionId=2131361991){"
            + "paymentDirection=" + getPaymentDirection()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
