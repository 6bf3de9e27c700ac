/*
 * Describes the navigation action to the password login screen with one optional boolean, asRoot.
 * It needs no constructor arguments, so callers use the default constructor and may chain
 * setAsRoot. When unset, asRoot reads as false and is written to the Bundle as false.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;

import java.util.HashMap;

public final class ActionGlobalLoginViaPasswordFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.action_global_loginViaPasswordFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("asRoot")) {
            bundle.putBoolean("asRoot", ((Boolean) this.arguments.get("asRoot")).booleanValue());
        } else {
            bundle.putBoolean("asRoot", false);
        }
        return bundle;
    }

    public boolean getAsRoot() {
        Object asRoot = this.arguments.get("asRoot");
        return asRoot != null && ((Boolean) asRoot).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionGlobalLoginViaPasswordFragment actionGlobalLoginViaPasswordFragment = (ActionGlobalLoginViaPasswordFragment) obj;
            // Key presence is part of equality, so setAsRoot(false) and an unset flag compare
            // unequal even though both produce the same Bundle.
            return this.arguments.containsKey("asRoot") == actionGlobalLoginViaPasswordFragment.arguments.containsKey("asRoot") && getAsRoot() == actionGlobalLoginViaPasswordFragment.getAsRoot();
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // With asRoot true the result is (1 + 31) * 31 = 992 plus the action id; false gives 31 *
        // 31 = 961 plus the action id.
        return ((getAsRoot() ? 1 : 0) + 31) * 31 + R.id.action_global_loginViaPasswordFragment;
    }

    @Override
    public String toString() {
        return "ActionGlobalLoginViaPasswordFragment(actionId=" + getActionId() + "){asRoot=" + getAsRoot() + "}";
    }

    public ActionGlobalLoginViaPasswordFragment setAsRoot(boolean asRoot) {
        this.arguments.put("asRoot", asRoot);
        return this;
    }
}
