/*
 * Wraps an already inflated header view and keeps typed references to its refresh button and frame
 * layout. bind looks each one up by id in a fixed order, and either builds the binding or stops at
 * the first absent view and throws.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the tabbed_frame_header layout.
 */
public final class TabbedFrameHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton refreshButton;

    @NonNull
    public final FrameLayout rootLayout;

    private TabbedFrameHeaderBinding(@NonNull View rootView, @NonNull LoadingButton refreshButton, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedFrameHeaderBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // The labelled block lets a failed lookup jump straight past the constructor call to the
        // shared error path, with id still holding the id that was not found.
        missingId: {
            id = R.id.refresh_button;
            // findViewById searches the root and all of its descendants, so a matching view
            // anywhere in the tree satisfies the lookup.
            LoadingButton refreshButton = rootView.findViewById(id);
            if (refreshButton == null) {
                break missingId;
            }
            id = R.id.root_layout;
            FrameLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }
            return new TabbedFrameHeaderBinding(rootView, refreshButton, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
