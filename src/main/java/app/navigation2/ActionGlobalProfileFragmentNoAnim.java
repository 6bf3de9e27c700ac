/*
 * Describes the navigation action to the profile screen under the no-anim action id, with two
 * required arguments: a ProfileTab and a MainNavCmdBundle. The constructor validates and stores
 * each in the public map. getArguments writes them in the same order, choosing Parcelable or
 * Serializable from each declared class. equals compares the tab first and then the bundle, and
 * hashCode folds the tab hash in before the bundle hash and the action id.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.ProfileTab;

import java.io.Serializable;
import java.util.HashMap;
import util.HashCodeUtil;

public final class ActionGlobalProfileFragmentNoAnim implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalProfileFragmentNoAnim(ProfileTab profileTab, MainNavCmdBundle mainNavCmdBundle) {
        // The tab is stored before the bundle is checked. If the bundle is null the constructor
        // still throws, so no half-filled instance reaches the caller.
        if (profileTab == null) {
            throw new IllegalArgumentException("Argument \"profileTab\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("profileTab", profileTab);
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_profileFragment_no_anim;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("profileTab")) {
            ProfileTab profileTab = (ProfileTab) this.arguments.get("profileTab");
            // Java enums are Serializable, so if ProfileTab is an enum that does not implement
            // Parcelable, it falls to the Serializable branch below.
            if (Parcelable.class.isAssignableFrom(ProfileTab.class) || profileTab == null) {
                bundle.putParcelable("profileTab", (Parcelable) Parcelable.class.cast(profileTab));
            } else if (Serializable.class.isAssignableFrom(ProfileTab.class)) {
                bundle.putSerializable("profileTab", (Serializable) Serializable.class.cast(profileTab));
            } else {
                throw new UnsupportedOperationException(ProfileTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The tab entry is handled first. If it throws, the exception leaves getArguments before
        // the bundle entry is written.
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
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
    public ProfileTab getProfileTab() {
        // The constructor ensures a non-null tab unless the public map is edited afterwards.
        return (ProfileTab) this.arguments.get("profileTab");
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionGlobalProfileFragmentNoAnim actionGlobalProfileFragmentNoAnim = (ActionGlobalProfileFragmentNoAnim) obj;
            // Any difference in the tab, by presence or value, ends the comparison before the
            // bundle is examined.
            if (this.arguments.containsKey("profileTab") != actionGlobalProfileFragmentNoAnim.arguments.containsKey("profileTab")) {
                return false;
            }
            if (getProfileTab() != null) {
                if (!getProfileTab().equals(actionGlobalProfileFragmentNoAnim.getProfileTab())) {
                    return false;
                }
            } else if (actionGlobalProfileFragmentNoAnim.getProfileTab() != null) {
                return false;
            }
            if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalProfileFragmentNoAnim.arguments.containsKey("mainNavCmdBundle")) {
                return false;
            }
            if (getMainNavCmdBundle() != null) {
                if (!getMainNavCmdBundle().equals(actionGlobalProfileFragmentNoAnim.getMainNavCmdBundle())) {
                    return false;
                }
            } else if (actionGlobalProfileFragmentNoAnim.getMainNavCmdBundle() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The tab contributes (tabHash + 31), then multiplied by 31; a null tab gives 31 * 31 =
        // 961. That value goes to HashCodeUtil.combine with the bundle hash and the action id.
        int hashCode = (getProfileTab() != null ? getProfileTab().hashCode() : 0) + 31;
        return HashCodeUtil.combine(hashCode * 31, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, R.id.action_global_profileFragment_no_anim);
    }

    @Override
    public String toString() {
        return "ActionGlobalProfileFragmentNoAnim(actionId=" + getActionId() + "){profileTab=" + getProfileTab() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
