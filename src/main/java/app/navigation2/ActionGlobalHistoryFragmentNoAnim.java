/*
 * Represents the navigation action to the history screen under the no-anim action id, passing one
 * required MainNavCmdBundle. The argument sits in a public map from construction onward. It is
 * written into a fresh Bundle on each getArguments call and read back by the getter that equals,
 * hashCode and toString share.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;
import util.HashCodeUtil;

public final class ActionGlobalHistoryFragmentNoAnim implements NavDirections {
    /**
     * Keys match the Bundle keys, so the receiving screen reads the argument under
     * mainNavCmdBundle.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalHistoryFragmentNoAnim(MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_historyFragment_no_anim;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changes made to the map after one call show up
        // in the next.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // If MainNavCmdBundle is Parcelable, this branch is taken for every value including
            // null; Serializable is used only when it is not.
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
    public MainNavCmdBundle getMainNavCmdBundle() {
        // The constructor guarantees a non-null value here; the entry can change only through
        // direct edits to the public map.
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionGlobalHistoryFragmentNoAnim actionGlobalHistoryFragmentNoAnim = (ActionGlobalHistoryFragmentNoAnim) obj;
            // If only one side has the key, the objects are unequal before any values are
            // compared.
            if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalHistoryFragmentNoAnim.arguments.containsKey("mainNavCmdBundle")) {
                return false;
            }
            if (getMainNavCmdBundle() != null) {
                if (!getMainNavCmdBundle().equals(actionGlobalHistoryFragmentNoAnim.getMainNavCmdBundle())) {
                    return false;
                }
            } else if (actionGlobalHistoryFragmentNoAnim.getMainNavCmdBundle() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MainNavCmdBundle mainNavCmdBundle = getMainNavCmdBundle();
        return HashCodeUtil.combine(mainNavCmdBundle != null ? mainNavCmdBundle.hashCode() : 0, 31, 31, R.id.action_global_historyFragment_no_anim);
    }

    @Override
    public String toString() {
        return "ActionGlobalHistoryFragmentNoAnim(actionId=" + getActionId() + "){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
