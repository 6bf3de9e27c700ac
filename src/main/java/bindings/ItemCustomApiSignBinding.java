/*
 * Keeps a root view and a single SwitchCompat as final fields that the private constructor sets
 * once; getRoot returns the root unchanged.
 */
package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the item_custom_api_sign layout.
 */
public final class ItemCustomApiSignBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Public and final, so callers can read and drive the switch but cannot replace the reference.
     */
    @NonNull
    public final SwitchCompat switchView;

    private ItemCustomApiSignBinding(@NonNull View rootView, @NonNull SwitchCompat switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
