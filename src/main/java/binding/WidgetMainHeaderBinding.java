/*
 * Binds an inflated main header so that its title text, info text and chevron image are reachable
 * as fields. bind finds the three ids in order under the root. On success it builds the binding
 * through the private constructor; on failure it names the first absent id in a
 * NullPointerException.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the widget_main_header layout.
 */
public final class WidgetMainHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; kept as plain View, so no cast is ever made on the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatTextView infoTextView;

    /**
     * Must be an AppCompatImageView, because the typed assignment in bind throws
     * ClassCastException for any other view class under this id.
     */
    @NonNull
    public final AppCompatImageView chevronImageView;

    private WidgetMainHeaderBinding(@NonNull View rootView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView infoTextView, @NonNull AppCompatImageView chevronImageView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.infoTextView = infoTextView;
        this.chevronImageView = chevronImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMainHeaderBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // The return at the end of this block is the only successful exit; any break skips it and
        // reaches the throw.
        missingId: {
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.info_text_view;
            AppCompatTextView infoTextView = rootView.findViewById(id);
            if (infoTextView == null) {
                break missingId;
            }
            id = R.id.chevron_image_view;
            AppCompatImageView chevronImageView = rootView.findViewById(id);
            if (chevronImageView == null) {
                break missingId;
            }
            return new WidgetMainHeaderBinding(rootView, titleTextView, infoTextView, chevronImageView);
        }
        // Reached only through a break, so id holds the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
