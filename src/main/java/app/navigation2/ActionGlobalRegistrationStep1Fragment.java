/*
 * Describes a navigation action toward the first registration step that carries a required
 * RegistrationBundle. The constructor puts the bundle into the arguments map and refuses null.
 * getArguments writes it into an Android Bundle as a Parcelable or Serializable, depending on the
 * declared type of RegistrationBundle. equals and hashCode compare and hash only that one
 * argument, and hashCode also mixes in the action id.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.RegistrationBundle;

import util.HashCodeUtil;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalRegistrationStep1Fragment implements NavDirections {
    /**
     * Argument map holding the registrationBundle entry under its argument name.
     */
    public final HashMap arguments;

    public ActionGlobalRegistrationStep1Fragment(RegistrationBundle registrationBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Only a non-null bundle reaches the map; otherwise the constructor throws and no instance
        // exists.
        if (registrationBundle != null) {
            hashMap.put("registrationBundle", registrationBundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"registrationBundle\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("registrationBundle")) {
            RegistrationBundle registrationBundle = (RegistrationBundle) this.arguments.get("registrationBundle");
            // Which branch runs depends on the declared class of RegistrationBundle, not on the
            // runtime object; if that class is neither Parcelable nor Serializable, every call
            // throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(RegistrationBundle.class) || registrationBundle == null) {
                bundle.putParcelable("registrationBundle", (Parcelable) Parcelable.class.cast(registrationBundle));
            } else if (Serializable.class.isAssignableFrom(RegistrationBundle.class)) {
                bundle.putSerializable("registrationBundle", (Serializable) Serializable.class.cast(registrationBundle));
            } else {
                throw new UnsupportedOperationException(RegistrationBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_registrationStep1Fragment;
    }

    @NonNull
    public final RegistrationBundle getRegistrationBundle() {
        // Returns the entry put by the constructor, which is non-null for every constructed
        // instance.
        return (RegistrationBundle) this.arguments.get("registrationBundle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionGlobalRegistrationStep1Fragment actionGlobalRegistrationStep1Fragment = (ActionGlobalRegistrationStep1Fragment) obj;
        // Key presence is checked first, and the values are compared after it, with null treated
        // as equal only to null.
        if (this.arguments.containsKey("registrationBundle") != actionGlobalRegistrationStep1Fragment.arguments.containsKey("registrationBundle")) {
            return false;
        }
        if (getRegistrationBundle() == null ? actionGlobalRegistrationStep1Fragment.getRegistrationBundle() == null : getRegistrationBundle().equals(actionGlobalRegistrationStep1Fragment.getRegistrationBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Feeds the bundle hash (0 when null), 31, 31 and the action id to HashCodeUtil.combine.
        return HashCodeUtil.combine(getRegistrationBundle() != null ? getRegistrationBundle().hashCode() : 0, 31, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionGlobalRegistrationStep1Fragment(actionId=" + getActionId() + "){registrationBundle=" + getRegistrationBundle() + "}";
    }
}
