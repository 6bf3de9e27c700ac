/*
 * Describes one AndroidX Navigation action: getActionId names the target, and getArguments turns
 * the string-keyed argument map into the Bundle the destination receives. The constructor leaves
 * the map empty, so sportId falls back to -1 in both getArguments and getSportId. equals, hashCode
 * and toString read the same map through the getters, so they agree with what getArguments would
 * send.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import java.util.HashMap;
import util.HashCodeUtil;
import androidx.navigation.NavDirections;





public final class ActionGlobalBrireMexFragment implements NavDirections {
    /**
     * Argument values are keyed by the same strings used in the Bundle. The map is public and
     * mutable, so entries can be added after construction, and equals compares whether a key is
     * present as well as its value.
     */
    public final HashMap arguments;

    public ActionGlobalBrireMexFragment() {
        this.arguments = new HashMap();
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A stored sportId is unboxed here. When it is absent, -1 is written, so the destination
        // always finds an int under this key.
        if (this.arguments.containsKey("sportId")) {
            bundle.putInt("sportId", ((Integer) this.arguments.get("sportId")).intValue());
        } else {
            bundle.putInt("sportId", -1);
        }
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // The Parcelable test is on the declared class, so its outcome is fixed for the type.
            // A null value also takes this branch and stores null under the key.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                bundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                bundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // When no bundle was stored, null is still written under the key, so the resulting
            // Bundle always contains a mainNavCmdBundle entry.
            bundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(null));
        }
        return bundle;
    }

    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    public final int getSportId() {
        return this.arguments.containsKey("sportId") ? ((Integer) this.arguments.get("sportId")).intValue() : -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionGlobalBrireMexFragment.class != obj.getClass()) {
            return false;
        }
        ActionGlobalBrireMexFragment actionGlobalBrireMexFragment = (ActionGlobalBrireMexFragment) obj;
        // Key presence must match as well as the value. An unset sportId and one explicitly put as
        // -1 both read as -1 through getSportId, but they still compare unequal here.
        if (this.arguments.containsKey("sportId") != actionGlobalBrireMexFragment.arguments.containsKey("sportId") || getSportId() != actionGlobalBrireMexFragment.getSportId()) {
            return false;
        }
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalBrireMexFragment.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        // The bundles are compared null-safely, and two nulls count as equal.
        if (getMainNavCmdBundle() == null ? actionGlobalBrireMexFragment.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalBrireMexFragment.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_brireMexFragment;
    }

    @Override
    public final int hashCode() {
        int i;
        // Example: with no sportId stored, getSportId is -1, so this term is (-1 + 31) * 31 = 930.
        int sportId = (getSportId() + 31) * 31;
        if (getMainNavCmdBundle() != null) {
            i = getMainNavCmdBundle().hashCode();
        } else {
            i = 0;
        }
        // The sportId term, the bundle hash (0 when null), the constant 31 and the action id are
        // handed to HashCodeUtil.combine.
        return HashCodeUtil.combine(sportId, i, 31, R.id.action_global_brireMexFragment);
    }

    @Override
    public final String toString() {
        return "ActionGlobalBrireMexFragment(actionId=2131361923){sportId=" + getSportId() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
