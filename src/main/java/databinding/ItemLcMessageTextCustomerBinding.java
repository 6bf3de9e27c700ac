/*
 * Wraps the root of a customer text message layout that has no child views bound by id. inflate
 * builds the layout, and bind simply wraps the root it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_lc_message_text_customer layout.
 */
public final class ItemLcMessageTextCustomerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemLcMessageTextCustomerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLcMessageTextCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLcMessageTextCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; when attachToParent is true it must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.item_lc_message_text_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLcMessageTextCustomerBinding bind(@NonNull View rootView) {
        // No lookup happens, so bind never throws for an absent child and accepts any view as the
        // root.
        return new ItemLcMessageTextCustomerBinding(rootView);
    }
}
