/*
 * Describes navigation along R.id.action_global_paymentWebFragment_no_anim, carrying the same
 * required Payment and MainNavCmdBundle as ActionGlobalPaymentWebFragment but under a different
 * action id. Construction fills the map, getArguments writes both entries into an Android Bundle,
 * and the getters, equals, hashCode and toString all read from that map. Because equals compares
 * classes, an instance never equals the animated variant, even when the arguments match.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import app.payments.Payment;
import util.HashCodeUtil;
import java.io.Serializable;
import java.util.HashMap;
import androidx.navigation.NavDirections;





public final class ActionGlobalPaymentWebFragmentNoAnim implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Both arguments are mandatory. A null for either throws IllegalArgumentException, with
     * payment checked before mainNavCmdBundle.
     */
    public ActionGlobalPaymentWebFragmentNoAnim(@NonNull Payment payment, @NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (payment == null) {
            throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("payment", payment);
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Payment is written only when its key is present. The class test runs on each call:
        // putParcelable if Payment implements Parcelable, putSerializable if it is Serializable,
        // or UnsupportedOperationException otherwise.
        if (this.arguments.containsKey("payment")) {
            Payment payment = (Payment) this.arguments.get("payment");
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The bundle follows the same rule as payment, under its own key.
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || this.arguments.get("mainNavCmdBundle") == null) {
                result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(this.arguments.get("mainNavCmdBundle")));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(this.arguments.get("mainNavCmdBundle")));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        // Only this constant separates the two payment-web directions. The Bundle contents they
        // produce are built the same way.
        return R.id.action_global_paymentWebFragment_no_anim;
    }

    @NonNull
    public Payment getPayment() {
        return (Payment) this.arguments.get("payment");
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalPaymentWebFragmentNoAnim that = (ActionGlobalPaymentWebFragmentNoAnim) object;
        // The comparison short-circuits: a payment mismatch returns false before the bundle is
        // examined, and after that the result rests on the bundle alone.
        if (this.arguments.containsKey("payment") != that.arguments.containsKey("payment")) {
            return false;
        }
        if (getPayment() != null) {
            if (!getPayment().equals(that.getPayment())) {
                return false;
            }
        } else if (that.getPayment() != null) {
            return false;
        }
        if (this.arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null) {
            if (getMainNavCmdBundle().equals(that.getMainNavCmdBundle())) {
                return true;
            }
        } else if (that.getMainNavCmdBundle() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i2 = 0;
        // The payment contributes 31 plus its hash, or just 31 when absent. That sum times 31 is
        // passed to HashCodeUtil.combine with the bundle hash (0 when absent), 31 and the action
        // id. Example with no payment: 31 * 31 = 961 is the first argument.
        int hashCode = (1 * 31) + (getPayment() != null ? getPayment().hashCode() : 0);
        if (getMainNavCmdBundle() != null) {
            i2 = getMainNavCmdBundle().hashCode();
        }
        return HashCodeUtil.combine(hashCode * 31, i2, 31, R.id.action_global_paymentWebFragment_no_anim);
    }

    @Override
    public String toString() {
        return "ActionGlobalPaymentWebFragmentNoAnim(actionId=" + getActionId() + "){payment=" + getPayment() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
