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
 * Action to the no-animation VNT step 1 destination, carrying one required MainNavCmdBundle.
 */
public final class ActionGlobalVntStep1FragmentNoAnim implements NavDirections {
    public final HashMap arguments;

    public ActionGlobalVntStep1FragmentNoAnim(MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null is refused here, so getMainNavCmdBundle returns a value for any instance built this
        // way.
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
            // The declared class fixes the branch. A null value would go through putParcelable
            // without reaching the Serializable check.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                bundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                bundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                // This is raised when getArguments runs, not when the action is created.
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
        if (obj == null || ActionGlobalVntStep1FragmentNoAnim.class != obj.getClass()) {
            return false;
        }
        ActionGlobalVntStep1FragmentNoAnim actionGlobalVntStep1FragmentNoAnim = (ActionGlobalVntStep1FragmentNoAnim) obj;
        // Presence differences decide before values are looked at.
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalVntStep1FragmentNoAnim.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalVntStep1FragmentNoAnim.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalVntStep1FragmentNoAnim.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_vntStep1Fragment_no_anim;
    }

    @Override
    public final int hashCode() {
        int i;
        if (getMainNavCmdBundle() != null) {
            i = getMainNavCmdBundle().hashCode();
        } else {
            i = 0;
        }
        // Only the bundle hash and the action id are combined, so instances that compare equal
        // also hash equally.
        return HashCodeUtil.combine(i, 31, 31, R.id.action_global_vntStep1Fragment_no_anim);
    }

    @Override
    public final String toString() {
        return "ActionGlobalVntStep1FragmentNoAnim(actionId=2131361984){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
