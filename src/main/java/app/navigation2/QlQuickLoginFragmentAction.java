/*
 * Wraps one required QuickLoginBundle as NavDirections for the global action to the quick login
 * screen. The constructor rejects null and stores the value in the public map. Each getArguments
 * call copies it into a new Bundle as a Parcelable or Serializable, decided by the declared class.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.QuickLoginBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action R.id.action_global_qlQuickLoginFragment, to the quick login screen. Its
 * arguments are kept in the raw map under the keys the destination reads from its Bundle.
 */
public final class QlQuickLoginFragmentAction implements NavDirections {
    /**
     * The key "quickLoginBundle" is also the Bundle key. The map is public, so its entry can be
     * changed before getArguments runs.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public QlQuickLoginFragmentAction(@NonNull QuickLoginBundle quickLoginBundle) {
        if (quickLoginBundle == null) {
            throw new IllegalArgumentException("Argument \"quickLoginBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("quickLoginBundle", quickLoginBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_qlQuickLoginFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("quickLoginBundle")) {
            QuickLoginBundle quickLoginBundle = (QuickLoginBundle) arguments.get("quickLoginBundle");
            // A null value also takes putParcelable, which accepts it. A non-Parcelable class
            // falls through to the Serializable cast.
            if (Parcelable.class.isAssignableFrom(QuickLoginBundle.class) || quickLoginBundle == null) {
                __result.putParcelable("quickLoginBundle", Parcelable.class.cast(quickLoginBundle));
            } else {
                __result.putSerializable("quickLoginBundle", Serializable.class.cast(quickLoginBundle));
            }
        }
        return __result;
    }
}
