/*
 * Builds the navigation action that opens the bet sharing screen, which carries one optional bet
 * argument. The factory returns a fresh action. setSharingBet stores the bet in the action's map
 * and returns the same action for chaining, and getActionId and getArguments supply the id and
 * Bundle used for navigating. The Bundle always holds the key "sharingBet", even when no bet was
 * set.
 */
package com.welteza.app;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.welteza.app.model.SharingBet;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Global actions of the share_history graph.
 */
public class ShareHistoryNavigationDirections {
    private ShareHistoryNavigationDirections() {
    }

    @NonNull
    public static ActionGlobalFenriNorFragment actionGlobalFenriNorFragment() {
        return new ActionGlobalFenriNorFragment();
    }

    /**
     * Opens the bet sharing screen; the bet is null unless set.
     */
    public static final class ActionGlobalFenriNorFragment implements NavDirections {
        /**
         * Raw map from argument name to value; a key counts as set even when its value is null,
         * and getArguments and equals both tell that apart from an absent key.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalFenriNorFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalFenriNorFragment setSharingBet(@Nullable SharingBet sharingBet) {
            this.arguments.put("sharingBet", sharingBet);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("sharingBet")) {
                SharingBet sharingBet = (SharingBet) arguments.get("sharingBet");
                // Which branch runs depends on the interfaces SharingBet implements; a null bet
                // always goes through putParcelable, so the Bundle holds the key with a null
                // value.
                if (Parcelable.class.isAssignableFrom(SharingBet.class) || sharingBet == null) {
                    __result.putParcelable("sharingBet", Parcelable.class.cast(sharingBet));
                } else if (Serializable.class.isAssignableFrom(SharingBet.class)) {
                    __result.putSerializable("sharingBet", Serializable.class.cast(sharingBet));
                } else {
                    throw new UnsupportedOperationException(SharingBet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset bet still writes the key with null, so the Bundle has the same key as
                // with an explicit null bet.
                __result.putSerializable("sharingBet", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_fenriNorFragment;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public SharingBet getSharingBet() {
            return (SharingBet) arguments.get("sharingBet");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalFenriNorFragment that = (ActionGlobalFenriNorFragment) object;
            // An action whose bet was set to null is unequal to one never set, though both get the
            // same hashCode, which the equals contract allows.
            if (arguments.containsKey("sharingBet") != that.arguments.containsKey("sharingBet")) {
                return false;
            }
            if (getSharingBet() != null ? !getSharingBet().equals(that.getSharingBet()) : that.getSharingBet() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with no bet, result = 31 * (31 * 1 + 0) + actionId = 961 + actionId.
            result = 31 * result + (getSharingBet() != null ? getSharingBet().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalFenriNorFragment(actionId=" + getActionId() + "){"
                + "sharingBet=" + getSharingBet()
                + "}";
        }
    }
}
