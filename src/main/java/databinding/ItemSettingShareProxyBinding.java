/*
 * Binds one item_setting_share_proxy row, whose ConstraintLayout root holds one text view used as
 * the share button. Inflation goes through bind, which looks the button up by id and throws a
 * NullPointerException naming the id if the layout lacks it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_setting_share_proxy layout.
 */
public final class ItemSettingShareProxyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView shareButton;

    private ItemSettingShareProxyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shareButton) {
        this.rootView = rootView;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingShareProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout parameters only; the root is added to the parent
        // separately, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_setting_share_proxy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingShareProxyBinding bind(@NonNull View rootView) {
        int id = R.id.share_button;
        TextView shareButton = rootView.findViewById(id);
        if (shareButton == null) {
            // The numeric id is converted to its resource name so the failure points at the
            // missing view by name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting the root requires the layout's top element to be a ConstraintLayout; any other
        // root type ends in ClassCastException.
        return new ItemSettingShareProxyBinding((ConstraintLayout) rootView, shareButton);
    }
}
