/*
 * Wraps one inflated item_screens view tree and keeps direct references to its click area and
 * three text views, so callers reach them without repeated lookups. Both inflate overloads build
 * the tree from R.layout.item_screens and hand the root to bind, which fills every field from one
 * findViewById call each.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_screens layout.
 */
public final class ItemScreensBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View clickArea;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView indexText;

    private ItemScreensBinding(@NonNull View rootView, @NonNull View clickArea, @NonNull TextView titleText,
            @NonNull TextView descriptionText, @NonNull TextView indexText) {
        this.rootView = rootView;
        this.clickArea = clickArea;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.indexText = indexText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScreensBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the inflated root gets no layout parameters
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScreensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can size the root's layout parameters;
        // attaching is done by hand below so the returned view is always the inflated root, never
        // the parent. Passing attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_screens, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScreensBinding bind(@NonNull View rootView) {
        // Each lookup result goes straight into the constructor in field order: click_area, then
        // the name text, description text and index text.
        return new ItemScreensBinding(rootView, rootView.findViewById(R.id.click_area),
                rootView.findViewById(R.id.screens_name_text_view),
                rootView.findViewById(R.id.screens_name_description_text_view),
                rootView.findViewById(R.id.index_text));
    }
}
