/*
 * Builds the navigation request for R.id.action_global_btOnReviewFragment with a single boolean
 * argument, needUpdate, fixed at construction. The value sits in the arguments map, and
 * getArguments copies it into the Bundle that androidx.navigation passes to the destination.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalBtOnReviewFragment
        implements NavDirections {

    /**
     * The only writer of needUpdate, which getNeedUpdate, hashCode and toString unbox.
     */
    public ActionGlobalBtOnReviewFragment(boolean needUpdate) {
        this.arguments.put("needUpdate", needUpdate);
    }

    /**
     * Public mutable map keyed by argument name; the constructor's entry is its only content
     * unless callers edit it.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The constructor always puts this key, so the branch is skipped only if the map was
        // changed from outside.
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
            ActionGlobalBtOnReviewFragment that = (ActionGlobalBtOnReviewFragment) object;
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
        return R.id.action_global_btOnReviewFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // With needUpdate true: 31*1+1=32, then 32*31=992 plus the action id. With false: 31, then
        // 961 plus the action id.
        int result = 1;
        result = 31 * result + (getNeedUpdate() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalBtOnReviewFragment(actionId=" + getActionId() + "){"
            + "needUpdate=" + getNeedUpdate()
        + "}";
    }
}
