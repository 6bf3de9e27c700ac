package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import util.HashCodeUtil;
import n7.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions for the SMS change-password action. The only argument is mainNavCmdBundle.
 */
public final class ActionGlobalIxtaDorFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing it, so getMainNavCmdBundle returns non-null unless the public
     * map is edited afterwards.
     */
    public ActionGlobalIxtaDorFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // If the key is absent, the Bundle gets no mainNavCmdBundle entry at all, because nothing
        // supplies a default.
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || this.arguments.get("mainNavCmdBundle") == null) {
                result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(this.arguments.get("mainNavCmdBundle")));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(this.arguments.get("mainNavCmdBundle")));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_ixtaDorFragment;
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Because getClass is compared, no other directions class is ever equal, even with the
        // same bundle.
        ActionGlobalIxtaDorFragment that = (ActionGlobalIxtaDorFragment) object;
        if (this.arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null) {
            if (getMainNavCmdBundle().equals(that.getMainNavCmdBundle())) {
                return true;
            }
        } else if (that.getMainNavCmdBundle() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        // The constant 31 is the empty prefix. The bundle hash (0 when null) and the action id are
        // combined after it.
        int result = 1 * 31;
        if (getMainNavCmdBundle() != null) {
            i = getMainNavCmdBundle().hashCode();
        } else {
            i = 0;
        }
        return HashCodeUtil.combine(result, i, 31, R.id.action_global_ixtaDorFragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalIxtaDorFragment(actionId=" + getActionId() + "){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
