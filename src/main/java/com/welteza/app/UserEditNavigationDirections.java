/*
 * Builds the three navigation actions of the user edit flow. Step 0 needs no arguments and uses
 * ActionOnlyNavDirections. Steps 1 and 2 each take one required argument, which is checked for
 * null in the constructor and stored in a per-action map; getArguments builds a Bundle from that
 * map under the same key. equals, hashCode and toString use only the argument and the action id.
 */
package com.welteza.app;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welteza.app.model.UserEditBundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Actions of the user edit graph, from step 0 to step 2.
 */
public class UserEditNavigationDirections {
    private UserEditNavigationDirections() {
    }

    @NonNull
    public static NavDirections actionUserEditStep0() {
        return new ActionOnlyNavDirections(R.id.action_user_edit_step_0);
    }

    @NonNull
    public static ActionUserEditStep1 actionUserEditStep1(@NonNull UserEditBundle userEditBundle) {
        return new ActionUserEditStep1(userEditBundle);
    }

    @NonNull
    public static ActionUserEditStep2 actionUserEditStep2(@NonNull String email) {
        return new ActionUserEditStep2(email);
    }

    /**
     * Opens user edit step 1 with the data to edit.
     */
    public static final class ActionUserEditStep1 implements NavDirections {
        /**
         * Raw map keyed by argument name; the constructor always fills its one key, so the key is
         * never absent afterwards.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionUserEditStep1(@NonNull UserEditBundle userEditBundle) {
            // Rejecting null when the action is created, not when it is used for navigation, means
            // getUserEditBundle never returns null.
            if (userEditBundle == null) {
                throw new IllegalArgumentException("Argument \"userEditBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userEditBundle", userEditBundle);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("userEditBundle")) {
                UserEditBundle userEditBundle = (UserEditBundle) arguments.get("userEditBundle");
                // Which branch runs depends on whether UserEditBundle implements Parcelable or
                // Serializable; if it implements neither, getArguments throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(UserEditBundle.class) || userEditBundle == null) {
                    __result.putParcelable("userEditBundle", Parcelable.class.cast(userEditBundle));
                } else if (Serializable.class.isAssignableFrom(UserEditBundle.class)) {
                    __result.putSerializable("userEditBundle", Serializable.class.cast(userEditBundle));
                } else {
                    throw new UnsupportedOperationException(UserEditBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_user_edit_step_1;
        }

        @NonNull
        @SuppressWarnings("unchecked")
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
            // Both instances always have the key set by their constructors, so this check never
            // finds a difference between two actions of this class.
            if (arguments.containsKey("userEditBundle") != that.arguments.containsKey("userEditBundle")) {
                return false;
            }
            if (getUserEditBundle() != null ? !getUserEditBundle().equals(that.getUserEditBundle()) : that.getUserEditBundle() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: result = 31 * (31 * 1 + h) + actionId = 961 + 31 * h + actionId, where h is
            // the bundle's hashCode; the int arithmetic wraps on overflow.
            result = 31 * result + (getUserEditBundle() != null ? getUserEditBundle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionUserEditStep1(actionId=" + getActionId() + "){"
                + "userEditBundle=" + getUserEditBundle()
                + "}";
        }
    }

    /**
     * Opens user edit step 2 for an e-mail.
     */
    public static final class ActionUserEditStep2 implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionUserEditStep2(@NonNull String email) {
            // Same null check as in step 1, so getEmail never returns null; an empty string is
            // accepted and passed on unchanged.
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("email", email);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("email")) {
                String email = (String) arguments.get("email");
                // A String goes into the Bundle directly with putString, so no Parcelable or
                // Serializable test is needed.
                __result.putString("email", email);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_user_edit_step_2;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getEmail() {
            return (String) arguments.get("email");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionUserEditStep2 that = (ActionUserEditStep2) object;
            if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            }
            // String.equals is case-sensitive, so e-mails differing only in letter case make the
            // two actions unequal.
            if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionUserEditStep2(actionId=" + getActionId() + "){"
                + "email=" + getEmail()
                + "}";
        }
    }
}
