/*
 * Describes a navigation action toward the first vnt step that carries one required
 * MainNavCmdBundle. The constructor stores the bundle in the arguments map and throws on null.
 * getArguments copies it into an Android Bundle as a Parcelable or Serializable. getActionId gives
 * the navigation resource id, and equals, hashCode and toString derive from the bundle and that
 * id.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import util.HashCodeUtil;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalVntStep1Fragment implements NavDirections {
    /**
     * Holds the mainNavCmdBundle entry keyed by its argument name.
     */
    public final HashMap arguments;

    public ActionGlobalVntStep1Fragment(MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null bundle throws IllegalArgumentException, so the map always holds a non-null entry
        // once construction succeeds.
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
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // The declared type of MainNavCmdBundle fixes the branch for all calls; if it were
            // neither Parcelable nor Serializable, every call would end in
            // UnsupportedOperationException.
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

    @Override
    public final int getActionId() {
        return R.id.action_global_vntStep1Fragment;
    }

    @NonNull
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionGlobalVntStep1Fragment actionGlobalVntStep1Fragment = (ActionGlobalVntStep1Fragment) obj;
        // Key presence is compared first; since every constructed instance holds the key, the
        // bundle comparison below decides the result.
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalVntStep1Fragment.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalVntStep1Fragment.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalVntStep1Fragment.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The bundle hash (0 for null), 31, 31 and the action id are passed to
        // HashCodeUtil.combine, so equal bundles give equal hashes.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionGlobalVntStep1Fragment(actionId=" + getActionId() + "){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
