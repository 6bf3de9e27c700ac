/*
 * Describes one navigation action with a single required argument, a user edit bundle, which the
 * constructor checks for null and keeps in a public map. getArguments copies it into a Bundle as
 * Parcelable or Serializable according to its declared type, and getActionId supplies the resource
 * id. equals compares the stored value, and hashCode passes its hash, 31 twice and the action id
 * to combine.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.UserEditBundle;

import util.HashCodeUtil;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionUserEditStep1 implements NavDirections {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionUserEditStep1(@NonNull UserEditBundle userEditBundle) {
        // The annotation does not stop a null at run time; this check does. It runs before the
        // put, so the constructor never stores null.
        if (userEditBundle == null) {
            throw new IllegalArgumentException("Argument \"userEditBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("userEditBundle", userEditBundle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("userEditBundle")) {
            UserEditBundle userEditBundle = (UserEditBundle) arguments.get("userEditBundle");
            if (Parcelable.class.isAssignableFrom(UserEditBundle.class) || userEditBundle == null) {
                __result.putParcelable("userEditBundle", (Parcelable) Parcelable.class.cast(userEditBundle));
            } else if (Serializable.class.isAssignableFrom(UserEditBundle.class)) {
                __result.putSerializable("userEditBundle", (Serializable) Serializable.class.cast(userEditBundle));
            } else {
                // Thrown while building the Bundle, not when the action is created, and only if
                // the declared type implements neither interface.
                throw new UnsupportedOperationException(UserEditBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserEditBundle getUserEditBundle() {
        return (UserEditBundle) arguments.get("userEditBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionUserEditStep1 that = (ActionUserEditStep1) object;
        // Presence is compared first. With both keys absent, the getters return null on both sides
        // and the next check passes.
        if (arguments.containsKey("userEditBundle") != that.arguments.containsKey("userEditBundle")) {
            return false;
        }
        if (getUserEditBundle() != null ? !getUserEditBundle().equals(that.getUserEditBundle()) : that.getUserEditBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return HashCodeUtil.combine(getUserEditBundle() != null ? getUserEditBundle().hashCode() : 0, 31, 31,
                R.id.action_user_edit_step_1);
    }

    @Override
    public String toString() {
        return "ActionUserEditStep1(actionId=2131362003){"
            + "userEditBundle=" + getUserEditBundle()
            + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_user_edit_step_1;
    }
}
