/*
 * Describes navigation along R.id.action_global_paymentWebFragment with two required arguments, a
 * Payment and a MainNavCmdBundle. The constructor checks and stores each in turn, getArguments
 * writes both into one Bundle, and the getters, equals, hashCode and toString read them from the
 * same map. Two instances are equal only when both entries match, payment first and then the
 * bundle.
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





public final class ActionGlobalPaymentWebFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Payment is validated and stored before mainNavCmdBundle is checked. A null bundle still
     * throws, so no instance is returned with only payment set.
     */
    public ActionGlobalPaymentWebFragment(@NonNull Payment payment, @NonNull MainNavCmdBundle mainNavCmdBundle) {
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
        if (this.arguments.containsKey("payment")) {
            Payment payment = (Payment) this.arguments.get("payment");
            // Each argument's write method is chosen from its declared class at runtime:
            // Parcelable first, Serializable second, otherwise UnsupportedOperationException. A
            // null payment would be sent via putParcelable.
            if (Parcelable.class.isAssignableFrom(Payment.class) || payment == null) {
                result.putParcelable("payment", (Parcelable) Parcelable.class.cast(payment));
            } else if (Serializable.class.isAssignableFrom(Payment.class)) {
                result.putSerializable("payment", (Serializable) Serializable.class.cast(payment));
            } else {
                throw new UnsupportedOperationException(Payment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The bundle is written after payment into the same Bundle. The keys are distinct, so
        // neither entry overwrites the other.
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
        // This id differs from the one returned by ActionGlobalPaymentWebFragmentNoAnim, which
        // otherwise carries the same arguments.
        return R.id.action_global_paymentWebFragment;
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
        ActionGlobalPaymentWebFragment that = (ActionGlobalPaymentWebFragment) object;
        // Returns false as soon as payment presence or value differs. Only when payment matches
        // does the comparison move on to mainNavCmdBundle.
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
        // Builds 31 plus the payment hash (0 when absent), multiplies that by 31, then folds in
        // the bundle hash and the action id through HashCodeUtil.combine. Example with a payment
        // hash of 5: 31 + 5 = 36, and 36 * 31 = 1116 is the first value passed to combine.
        int hashCode = (1 * 31) + (getPayment() != null ? getPayment().hashCode() : 0);
        if (getMainNavCmdBundle() != null) {
            i2 = getMainNavCmdBundle().hashCode();
        }
        return HashCodeUtil.combine(hashCode * 31, i2, 31, R.id.action_global_paymentWebFragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalPaymentWebFragment(actionId=" + getActionId() + "){payment=" + getPayment() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
