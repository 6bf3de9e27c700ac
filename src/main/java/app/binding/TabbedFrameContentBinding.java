/*
 * Binds a layout with two NestedScrollViews found by id under the root; bind looks up
 * second_scroll_view before first_scroll_view and throws with the name of the first id not found.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the tabbed_frame_content layout.
 */
public final class TabbedFrameContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final NestedScrollView secondScrollView;

    @NonNull
    public final NestedScrollView firstScrollView;

    /**
     * Takes secondScrollView before firstScrollView; both are NestedScrollView, so reversing them
     * compiles and swaps the two fields.
     */
    private TabbedFrameContentBinding(@NonNull View rootView, @NonNull NestedScrollView secondScrollView, @NonNull NestedScrollView firstScrollView) {
        this.rootView = rootView;
        this.secondScrollView = secondScrollView;
        this.firstScrollView = firstScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedFrameContentBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // For example, if second_scroll_view is present but first_scroll_view is missing, id ends
        // as R.id.first_scroll_view and the thrown message contains its resource name.
        missingId: {
            id = R.id.second_scroll_view;
            NestedScrollView secondScrollView = rootView.findViewById(id);
            if (secondScrollView == null) {
                break missingId;
            }
            id = R.id.first_scroll_view;
            NestedScrollView firstScrollView = rootView.findViewById(id);
            if (firstScrollView == null) {
                break missingId;
            }
            return new TabbedFrameContentBinding(rootView, secondScrollView, firstScrollView);
        }
        // getResourceName returns the full package:type/entry name of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
