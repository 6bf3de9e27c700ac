package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.TalleNixParameters;
import com.welteza.app.model.MainNavCmdBundle;

import util.HashCodeUtil;
import n7.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions for the championship matches action without animation. Both talleNixParameters
 * and mainNavCmdBundle are required.
 */
public final class ActionGlobalTalleNixFragmentNoAnim implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalTalleNixFragmentNoAnim(@NonNull TalleNixParameters talleNixParameters, @NonNull MainNavCmdBundle mainNavCmdBundle) {
        // talleNixParameters is checked and stored first. If mainNavCmdBundle is then null,
        // the constructor throws and the partly filled instance is never returned.
        if (talleNixParameters == null) {
            throw new IllegalArgumentException("Argument \"talleNixParameters\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("talleNixParameters", talleNixParameters);
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Each argument is written only when its key is present, and neither has a default.
        if (this.arguments.containsKey("talleNixParameters")) {
            TalleNixParameters talleNixParameters = (TalleNixParameters) this.arguments.get("talleNixParameters");
            // Null values go to putParcelable whatever the declared type is, so the reader gets a
            // null entry under this key.
            if (Parcelable.class.isAssignableFrom(TalleNixParameters.class) || talleNixParameters == null) {
                result.putParcelable("talleNixParameters", (Parcelable) Parcelable.class.cast(talleNixParameters));
            } else if (Serializable.class.isAssignableFrom(TalleNixParameters.class)) {
                result.putSerializable("talleNixParameters", (Serializable) Serializable.class.cast(talleNixParameters));
            } else {
                // Reached only when the declared type is neither Parcelable nor Serializable. The
                // failure appears when the Bundle is built, not at construction.
                throw new UnsupportedOperationException(TalleNixParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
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
        return R.id.action_global_talleNixFragment_no_anim;
    }

    @NonNull
    public TalleNixParameters getTalleNixParameters() {
        return (TalleNixParameters) this.arguments.get("talleNixParameters");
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
        ActionGlobalTalleNixFragmentNoAnim that = (ActionGlobalTalleNixFragmentNoAnim) object;
        // Parameters are compared first, and a mismatch returns false before mainNavCmdBundle is
        // looked at.
        if (this.arguments.containsKey("talleNixParameters") != that.arguments.containsKey("talleNixParameters")) {
            return false;
        }
        if (getTalleNixParameters() != null) {
            if (!getTalleNixParameters().equals(that.getTalleNixParameters())) {
                return false;
            }
        } else if (that.getTalleNixParameters() != null) {
            return false;
        }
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
        int i2 = 0;
        // Null parameters contribute 0. For example, null parameters give 31, then 31 * 31 = 961,
        // before the bundle hash and the action id are combined.
        int hashCode = (1 * 31) + (getTalleNixParameters() != null ? getTalleNixParameters().hashCode() : 0);
        if (getMainNavCmdBundle() != null) {
            i2 = getMainNavCmdBundle().hashCode();
        }
        return HashCodeUtil.combine(hashCode * 31, i2, 31, R.id.action_global_talleNixFragment_no_anim);
    }

    @Override
    public String toString() {
        return "ActionGlobalTalleNixFragmentNoAnim(actionId=" + getActionId() + "){talleNixParameters=" + getTalleNixParameters() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
