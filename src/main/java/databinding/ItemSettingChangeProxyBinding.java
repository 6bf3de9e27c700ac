/*
 * Binds one item_setting_change_proxy row, whose root is a ConstraintLayout holding a single text
 * view. The view is inflated from the layout resource, then bind finds the text view by id and
 * fails at once, naming the id, if it is absent.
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
 * Holds the views of the item_setting_change_proxy layout.
 */
public final class ItemSettingChangeProxyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView encryptedName;

    private ItemSettingChangeProxyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView encryptedName) {
        this.rootView = rootView;
        this.encryptedName = encryptedName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingChangeProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false in the inflater call and done afterwards only on request, so
        // a null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_setting_change_proxy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingChangeProxyBinding bind(@NonNull View rootView) {
        int id = R.id.encrypted_name;
        TextView encryptedName = rootView.findViewById(id);
        if (encryptedName == null) {
            // Turns the numeric id into its resource name so the exception message says which view
            // the layout lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs after the lookup succeeds, so a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new ItemSettingChangeProxyBinding((ConstraintLayout) rootView, encryptedName);
    }
}
