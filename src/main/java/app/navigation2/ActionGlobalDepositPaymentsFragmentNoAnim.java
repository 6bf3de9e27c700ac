package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodeUtil;
import n7.NavDirections;

/**
 * Action to the no-animation deposit payments destination. It carries a required MainNavCmdBundle
 * and an optional payment direction string.
 */
public final class ActionGlobalDepositPaymentsFragmentNoAnim implements NavDirections {
    public final HashMap arguments;

    /**
     * Only mainNavCmdBundle is stored here. paymentDirection stays absent unless it is put into
     * the public arguments map directly.
     */
    public ActionGlobalDepositPaymentsFragmentNoAnim(MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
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
        // When the key is absent the destination still receives "DEPOSIT", so the receiver always
        // finds a paymentDirection string.
        if (this.arguments.containsKey("paymentDirection")) {
            bundle.putString("paymentDirection", (String) this.arguments.get("paymentDirection"));
        } else {
            bundle.putString("paymentDirection", "DEPOSIT");
        }
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // The branch depends on the declared class only, and null goes through putParcelable.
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
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @NonNull
    public final String getPaymentDirection() {
        return (String) this.arguments.get("paymentDirection");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionGlobalDepositPaymentsFragmentNoAnim.class != obj.getClass()) {
            return false;
        }
        ActionGlobalDepositPaymentsFragmentNoAnim actionGlobalDepositPaymentsFragmentNoAnim = (ActionGlobalDepositPaymentsFragmentNoAnim) obj;
        // Presence is compared, not the bundled result. Two instances that both send "DEPOSIT" are
        // unequal if only one put the key explicitly.
        if (this.arguments.containsKey("paymentDirection") != actionGlobalDepositPaymentsFragmentNoAnim.arguments.containsKey("paymentDirection")) {
            return false;
        }
        // Null on both sides counts as equal; null against a value does not.
        if (getPaymentDirection() == null ? actionGlobalDepositPaymentsFragmentNoAnim.getPaymentDirection() != null : !getPaymentDirection().equals(actionGlobalDepositPaymentsFragmentNoAnim.getPaymentDirection())) {
            return false;
        }
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalDepositPaymentsFragmentNoAnim.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        // Reached only when the direction strings matched, so this final check decides equality.
        if (getMainNavCmdBundle() == null ? actionGlobalDepositPaymentsFragmentNoAnim.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalDepositPaymentsFragmentNoAnim.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_depositPaymentsFragment_no_anim;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        if (getPaymentDirection() != null) {
            i = getPaymentDirection().hashCode();
        } else {
            i = 0;
        }
        if (getMainNavCmdBundle() != null) {
            i2 = getMainNavCmdBundle().hashCode();
        } else {
            i2 = 0;
        }
        // With paymentDirection absent its hash is 0. The first term is then (0 + 31) * 31 = 961,
        // before the bundle hash and the action id are folded in.
        return HashCodeUtil.combine((i + 31) * 31, i2, 31, R.id.action_global_depositPaymentsFragment_no_anim);
    }

    @Override
    public final String toString() {
        return "ActionGlobalDepositPaymentsFragmentNoAnim(actionId=2131361884){paymentDirection=" + getPaymentDirection() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
