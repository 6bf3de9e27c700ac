/*
 * Navigation action for R.id.action_global_sbaChestFragment with a required sbaChestBundle and an
 * optional asRoot flag. The constructor stores the bundle after refusing null, and setAsRoot adds
 * the flag to the same map, returning this so calls can be chained. An unset flag reads as false
 * in both getArguments and getAsRoot, and equals also checks whether the flag was set at all.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import com.welteza.app.kz.R;
import com.welteza.app.model.SbaChestBundle;
import java.io.Serializable;
import java.util.HashMap;
import util.HashCodeUtil;
import androidx.navigation.NavDirections;





public final class ActionGlobalSbaChestFragment implements NavDirections {
    /**
     * The map holds the argument values under their Bundle key names. equals tells an unset asRoot
     * apart from an explicit false by checking key presence.
     */
    public final HashMap arguments;

    public ActionGlobalSbaChestFragment(SbaChestBundle sbaChestBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null throws IllegalArgumentException before anything is stored.
        if (sbaChestBundle != null) {
            hashMap.put("sbaChestBundle", sbaChestBundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"sbaChestBundle\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("asRoot")) {
            // This unboxes the stored flag; setAsRoot only ever stores a Boolean, so the cast
            // holds for values set through it.
            bundle.putBoolean("asRoot", ((Boolean) this.arguments.get("asRoot")).booleanValue());
        } else {
            // Without a stored flag, false is written, so the destination always receives an
            // asRoot boolean.
            bundle.putBoolean("asRoot", false);
        }
        if (this.arguments.containsKey("sbaChestBundle")) {
            SbaChestBundle sbaChestBundle = (SbaChestBundle) this.arguments.get("sbaChestBundle");
            // The Parcelable or Serializable choice is made from SbaChestBundle.class, so it is
            // fixed for the type. A null value goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(SbaChestBundle.class) || sbaChestBundle == null) {
                bundle.putParcelable("sbaChestBundle", (Parcelable) Parcelable.class.cast(sbaChestBundle));
            } else if (Serializable.class.isAssignableFrom(SbaChestBundle.class)) {
                bundle.putSerializable("sbaChestBundle", (Serializable) Serializable.class.cast(sbaChestBundle));
            } else {
                throw new UnsupportedOperationException(SbaChestBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final boolean getAsRoot() {
        // Boolean.TRUE.equals treats both a missing key and a stored false as false, without risk
        // of unboxing null.
        return Boolean.TRUE.equals(this.arguments.get("asRoot"));
    }

    @NonNull
    public final SbaChestBundle getSbaChestBundle() {
        return (SbaChestBundle) this.arguments.get("sbaChestBundle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionGlobalSbaChestFragment.class != obj.getClass()) {
            return false;
        }
        ActionGlobalSbaChestFragment actionGlobalSbaChestFragment = (ActionGlobalSbaChestFragment) obj;
        // Calling setAsRoot(false) makes an instance unequal to one that never called it, because
        // key presence is compared before the value.
        if (this.arguments.containsKey("asRoot") != actionGlobalSbaChestFragment.arguments.containsKey("asRoot") || getAsRoot() != actionGlobalSbaChestFragment.getAsRoot()) {
            return false;
        }
        if (this.arguments.containsKey("sbaChestBundle") != actionGlobalSbaChestFragment.arguments.containsKey("sbaChestBundle")) {
            return false;
        }
        // The bundles are compared null-safely, and two nulls count as equal.
        if (getSbaChestBundle() == null ? actionGlobalSbaChestFragment.getSbaChestBundle() == null : getSbaChestBundle().equals(actionGlobalSbaChestFragment.getSbaChestBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_sbaChestFragment;
    }

    @Override
    public final int hashCode() {
        int i;
        // Example: asRoot true gives (1 + 31) * 31 = 992, and false or unset gives 961, so an
        // explicit false and an unset flag hash alike.
        int i3 = ((getAsRoot() ? 1 : 0) + 31) * 31;
        if (getSbaChestBundle() != null) {
            i = getSbaChestBundle().hashCode();
        } else {
            i = 0;
        }
        // The flag term, the bundle hash (0 when null), 31 and the action id are passed to
        // HashCodeUtil.combine.
        return HashCodeUtil.combine(i3, i, 31, R.id.action_global_sbaChestFragment);
    }

    @Override
    public final String toString() {
        return "ActionGlobalSbaChestFragment(actionId=2131361956){asRoot=" + getAsRoot() + ", sbaChestBundle=" + getSbaChestBundle() + "}";
    }

    public ActionGlobalSbaChestFragment setAsRoot(boolean asRoot) {
        // The boolean is autoboxed into the map. Calling this again overwrites the earlier value,
        // and it changes what equals and hashCode return.
        this.arguments.put("asRoot", asRoot);
        return this;
    }
}
