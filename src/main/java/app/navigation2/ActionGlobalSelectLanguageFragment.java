/*
 * Describes a navigation action that needs exactly one MainNavCmdBundle, kept in a string-keyed
 * map. The navigator gets the target through getActionId and the payload through getArguments,
 * which places the bundle in an android Bundle keyed "mainNavCmdBundle". Equality and hash code
 * are computed from that bundle alone.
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

public final class ActionGlobalSelectLanguageFragment implements NavDirections {
    /**
     * Argument map. The constructor fills in its single entry, and it is read back by
     * getArguments, the getter, equals and hashCode.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalSelectLanguageFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Guards the non-null contract at runtime, because the annotation is not enforced when the
        // code runs.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // Because the check uses the class literal, the choice between Parcelable and
            // Serializable is fixed for the type. A null still goes through putParcelable, so the
            // key appears in the Bundle.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_selectLanguageFragment;
    }

    @SuppressWarnings("unchecked")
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
        ActionGlobalSelectLanguageFragment that = (ActionGlobalSelectLanguageFragment) object;
        // First checks that both sides hold the key, then compares the stored bundles with equals,
        // treating two nulls as equal.
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The bundle hash (or 0), 31, 31 and the action id go to HashCodeUtil.combine, keeping
        // hashCode consistent with equals.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31,
                R.id.action_global_selectLanguageFragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalSelectLanguageFragment(actionId=2131361965){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
