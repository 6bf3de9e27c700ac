/*
 * Describes a navigation action toward the deposit payments destination that carries a required
 * MainNavCmdBundle and a paymentDirection string. The constructor stores the bundle in the
 * arguments map. getArguments turns that map into an Android Bundle and fills in DEPOSIT for
 * paymentDirection when the map has no entry for it. getActionId supplies the navigation resource
 * id. equals, hashCode and toString all read through the getters, so equal map contents give equal
 * results.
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

public final class ActionGlobalDepositPaymentsFragment implements NavDirections {
    /**
     * Argument values keyed by argument name; getArguments copies these entries into the outgoing
     * Bundle under the same keys.
     */
    public final HashMap arguments;

    public ActionGlobalDepositPaymentsFragment(MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null bundle is rejected here, so every instance holds a non-null mainNavCmdBundle
        // entry from construction on.
        if (mainNavCmdBundle != null) {
            hashMap.put("mainNavCmdBundle", mainNavCmdBundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // When the key is absent, the string DEPOSIT is written instead, so the destination always
        // finds a paymentDirection value in the Bundle.
        if (this.arguments.containsKey("paymentDirection")) {
            bundle.putString("paymentDirection", (String) this.arguments.get("paymentDirection"));
        } else {
            bundle.putString("paymentDirection", "DEPOSIT");
        }
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // isAssignableFrom tests the class, not the instance, so the declared type of
            // MainNavCmdBundle fixes which branch runs; a null value takes the putParcelable
            // branch whatever that type is.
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

    @Override
    public final int getActionId() {
        return R.id.action_global_depositPaymentsFragment;
    }

    @NonNull
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @NonNull
    public final String getPaymentDirection() {
        // Reads the raw map entry without the DEPOSIT fallback that getArguments applies, so it
        // yields null whenever the map has no paymentDirection key.
        return (String) this.arguments.get("paymentDirection");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment = (ActionGlobalDepositPaymentsFragment) obj;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // count as different.
        if (this.arguments.containsKey("paymentDirection") != actionGlobalDepositPaymentsFragment.arguments.containsKey("paymentDirection")) {
            return false;
        }
        if (getPaymentDirection() == null ? actionGlobalDepositPaymentsFragment.getPaymentDirection() != null : !getPaymentDirection().equals(actionGlobalDepositPaymentsFragment.getPaymentDirection())) {
            return false;
        }
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalDepositPaymentsFragment.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalDepositPaymentsFragment.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalDepositPaymentsFragment.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the paymentDirection hash to 31 and multiplies by 31, then passes that with the
        // bundle hash, 31 and the action id to HashCodeUtil.combine; with a null paymentDirection
        // the first argument is (31 + 0) * 31 = 961.
        return HashCodeUtil.combine((31 + (getPaymentDirection() != null ? getPaymentDirection().hashCode() : 0)) * 31, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionGlobalDepositPaymentsFragment(actionId=" + getActionId() + "){paymentDirection=" + getPaymentDirection() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
