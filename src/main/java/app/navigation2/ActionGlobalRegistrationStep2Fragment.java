package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.RegistrationResult;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodeUtil;
import n7.NavDirections;

/**
 * Navigation action to the registration step 2 destination. It carries one required
 * RegistrationResult under the "registrationResult" key.
 */
public final class ActionGlobalRegistrationStep2Fragment implements NavDirections {
    public final HashMap arguments;

    public ActionGlobalRegistrationStep2Fragment(RegistrationResult registrationResult) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null is rejected here, so after construction the key is always present with a non-null
        // value.
        if (registrationResult != null) {
            hashMap.put("registrationResult", registrationResult);
            return;
        }
        throw new IllegalArgumentException("Argument \"registrationResult\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("registrationResult")) {
            RegistrationResult registrationResult = (RegistrationResult) this.arguments.get("registrationResult");
            // The test uses the declared class, not the runtime object, so every call takes the
            // same branch. A null value would go through putParcelable without the Serializable
            // test.
            if (Parcelable.class.isAssignableFrom(RegistrationResult.class) || registrationResult == null) {
                bundle.putParcelable("registrationResult", (Parcelable) Parcelable.class.cast(registrationResult));
            } else if (Serializable.class.isAssignableFrom(RegistrationResult.class)) {
                bundle.putSerializable("registrationResult", (Serializable) Serializable.class.cast(registrationResult));
            } else {
                // This is reached only if RegistrationResult implements neither interface, and the
                // failure then shows when navigating, not when the action is built.
                throw new UnsupportedOperationException(RegistrationResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @NonNull
    public final RegistrationResult getRegistrationResult() {
        return (RegistrationResult) this.arguments.get("registrationResult");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionGlobalRegistrationStep2Fragment.class != obj.getClass()) {
            return false;
        }
        ActionGlobalRegistrationStep2Fragment actionGlobalRegistrationStep2Fragment = (ActionGlobalRegistrationStep2Fragment) obj;
        // Key presence is compared before values, so holding the key with null differs from
        // lacking it.
        if (this.arguments.containsKey("registrationResult") != actionGlobalRegistrationStep2Fragment.arguments.containsKey("registrationResult")) {
            return false;
        }
        if (getRegistrationResult() == null ? actionGlobalRegistrationStep2Fragment.getRegistrationResult() == null : getRegistrationResult().equals(actionGlobalRegistrationStep2Fragment.getRegistrationResult())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_registrationStep2Fragment;
    }

    @Override
    public final int hashCode() {
        int i;
        if (getRegistrationResult() != null) {
            i = getRegistrationResult().hashCode();
        } else {
            i = 0;
        }
        // Only the argument value and the fixed action id feed the hash, so equal instances hash
        // equally.
        return HashCodeUtil.combine(i, 31, 31, R.id.action_global_registrationStep2Fragment);
    }

    @Override
    public final String toString() {
        return "ActionGlobalRegistrationStep2Fragment(actionId=2131361949){registrationResult=" + getRegistrationResult() + "}";
    }
}
