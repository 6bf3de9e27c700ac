package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodeUtil;
import n7.NavDirections;

/**
 * Action to the drive destination, carrying one required MainNavCmdBundle.
 */
public final class ActionGlobalDriveFragment implements NavDirections {
    public final HashMap arguments;

    public ActionGlobalDriveFragment(MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null is rejected, so the key is always set with a non-null value after construction.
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
            // The declared class fixes the branch for every call. A null value would go through
            // putParcelable.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                bundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                bundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                // This surfaces when navigating, not when the action is built.
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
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
        if (obj == null || ActionGlobalDriveFragment.class != obj.getClass()) {
            return false;
        }
        ActionGlobalDriveFragment actionGlobalDriveFragment = (ActionGlobalDriveFragment) obj;
        // Key presence is compared first, so an entry holding null differs from a missing key.
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalDriveFragment.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalDriveFragment.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalDriveFragment.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_driveFragment;
    }

    @Override
    public final int hashCode() {
        int i;
        if (getMainNavCmdBundle() != null) {
            i = getMainNavCmdBundle().hashCode();
        } else {
            i = 0;
        }
        // Only the bundle hash and the fixed action id feed the hash, consistent with equals.
        return HashCodeUtil.combine(i, 31, 31, R.id.action_global_driveFragment);
    }

    @Override
    public final String toString() {
        return "ActionGlobalDriveFragment(actionId=2131361885){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
