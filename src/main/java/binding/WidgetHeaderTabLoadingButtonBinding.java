/*
 * Binds an inflated header-tab loading button. bind looks up a background view, a text view and a
 * progress bar under the given root, in that order, and stores them with the root. The first id
 * that is not found stops the search and is reported by resource name in a NullPointerException,
 * so no partial binding is returned.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the widget_header_tab_loading_button layout.
 */
public final class WidgetHeaderTabLoadingButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so bind is the only caller, and it reaches this only after checking every view.
     */
    private WidgetHeaderTabLoadingButtonBinding(@NonNull View rootView, @NonNull View backgroundView,
            @NonNull TextView textView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.textView = textView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetHeaderTabLoadingButtonBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Each failed lookup breaks out of this block, leaving id set to the missing id. Example:
        // if text_view is absent, progress_bar is never searched and the message names text_view.
        missingId: {
            id = R.id.background_view;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            return new WidgetHeaderTabLoadingButtonBinding(rootView, backgroundView, textView, progressBar);
        }
        // Converts the remembered id to its resource name for the message; an id unknown to the
        // resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
