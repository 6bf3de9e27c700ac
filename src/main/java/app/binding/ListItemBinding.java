/*
 * Binds a list item whose root, of any View type, is kept as background and returned by getRoot,
 * together with an icon, a label, a remove button and a value text. Callers inflate the item
 * themselves because there is no inflate method. bind finds the four children in a fixed order and
 * throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding for a list item with an icon and a label. */
public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final View background;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final LoadingButton removeButton;

    @NonNull
    public final AppCompatTextView valueTextView;

    public ListItemBinding(
            @NonNull View background,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView label, @NonNull LoadingButton removeButton, @NonNull AppCompatTextView valueTextView
    ) {
        this.background = background;
        this.icon = icon;
        this.label = label;
        this.removeButton = removeButton;
        this.valueTextView = valueTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return background;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null and breaks out, id names
        // that view.
        int id;
        missingId: {
            // Lookup order decides the message: with both icon and value_text_view missing, for
            // example, icon is reported.
            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = R.id.remove_button;
            LoadingButton removeButton = rootView.findViewById(id);
            if (removeButton == null) {
                break missingId;
            }
            id = R.id.value_text_view;
            AppCompatTextView valueTextView = rootView.findViewById(id);
            if (valueTextView == null) {
                break missingId;
            }
            // The root goes in uncast as background, so no type check applies to it.
            return new ListItemBinding(rootView, icon, label, removeButton, valueTextView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
