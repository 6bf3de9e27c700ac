/*
 * Builds the navigation request for the action R.id.action_global_btSubscribed2Fragment, carrying
 * a single boolean needUpdate. The constructor stores the flag in the arguments map, getArguments
 * copies it into a Bundle for the navigation component, and equals, hashCode and toString read it
 * back through getNeedUpdate.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionGlobalBtSubscribed2Fragment implements NavDirections {
    /**
     * Keyed by the same name the Bundle uses. The constructor always fills needUpdate, so
     * getNeedUpdate can unbox it.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalBtSubscribed2Fragment(boolean needUpdate) {
        this.arguments.put("needUpdate", Boolean.valueOf(needUpdate));
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("needUpdate")) {
            result.putBoolean("needUpdate", ((Boolean) this.arguments.get("needUpdate")).booleanValue());
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_btSubscribed2Fragment;
    }

    public boolean getNeedUpdate() {
        return ((Boolean) this.arguments.get("needUpdate")).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalBtSubscribed2Fragment that = (ActionGlobalBtSubscribed2Fragment) object;
        if (this.arguments.containsKey("needUpdate") == that.arguments.containsKey("needUpdate") && getNeedUpdate() == that.getNeedUpdate()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: needUpdate true gives (31 + 1) * 31 = 992 plus the action id, and false gives
        // 961 plus the action id.
        return (((1 * 31) + (getNeedUpdate() ? 1 : 0)) * 31) + R.id.action_global_btSubscribed2Fragment;
    }

    @Override
    public String toString() {
        return "ActionGlobalBtSubscribed2Fragment(actionId=" + getActionId() + "){needUpdate=" + getNeedUpdate() + "}";
    }
}
