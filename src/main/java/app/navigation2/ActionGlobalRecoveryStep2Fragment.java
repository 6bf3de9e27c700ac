/*
 * Builds the navigation request for the global action to recovery step 2, carrying a required
 * phone string. The string is kept in a public map and copied into a new Bundle by getArguments.
 * The getter, equals, hashCode and toString read the same map.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;

import java.util.HashMap;

public final class ActionGlobalRecoveryStep2Fragment implements androidx.navigation.NavDirections {

    /**
     * Maps the argument name phone to its String value.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalRecoveryStep2Fragment(@NonNull String phone) {
        // Null is refused, but an empty string is accepted as is.
        if (phone == null) {
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("phone", phone);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("phone")) {
            String phone = (String) arguments.get("phone");
            // Strings go into the Bundle directly, so no Parcelable or Serializable check is
            // needed.
            __outBundle.putString("phone", phone);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_recoveryStep2Fragment;
    }

    @NonNull
    public String getPhone() {
        return (String) arguments.get("phone");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalRecoveryStep2Fragment that = (ActionGlobalRecoveryStep2Fragment) object;
        if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
            return false;
        }
        // Compares phone strings by content; two nulls count as equal.
        if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For phone hash p and action id a, the result is 31 * (31 + p) + a.
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalRecoveryStep2Fragment(actionId=" + getActionId() + "){"
            + "phone=" + getPhone()
            + "}";
    }
}
