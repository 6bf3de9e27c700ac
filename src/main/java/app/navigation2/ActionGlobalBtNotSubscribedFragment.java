package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation request to the BtNotSubscribed destination, carrying the boolean needUpdate.
 */
public final class ActionGlobalBtNotSubscribedFragment
        implements NavDirections {

    public ActionGlobalBtNotSubscribedFragment(boolean needUpdate) {
        // The value is stored boxed. getNeedUpdate unboxes it, so removing the key makes every
        // getter-based method fail.
        this.arguments.put("needUpdate", needUpdate);
    }

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // No fallback is written when the key is absent; the output Bundle then has no needUpdate
        // entry.
        if (arguments.containsKey("needUpdate")) {
            boolean needUpdate = (boolean) arguments.get("needUpdate");
            __outBundle.putBoolean("needUpdate", needUpdate);
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedUpdate() {
        return (boolean) arguments.get("needUpdate");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionGlobalBtNotSubscribedFragment that = (ActionGlobalBtNotSubscribedFragment) object;
            if (arguments.containsKey("needUpdate") != that.arguments.containsKey("needUpdate")) {
                return false;
            }
            if (getNeedUpdate() != that.getNeedUpdate()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_btNotSubscribedFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // needUpdate=false gives 31 * 1 + 0 = 31, then 31 * 31 + action id = 961 + action id.
        result = 31 * result + (getNeedUpdate() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalBtNotSubscribedFragment(actionId=" + getActionId() + "){"
            + "needUpdate=" + getNeedUpdate()
        + "}";
    }
}
