/*
 * Binds an inflated match-stake widget made of a value background view, a value text, a progress
 * bar and a name text. bind looks these up under the root in that order. It returns a binding
 * holding all four with the root, or throws a NullPointerException naming the first missing id.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the widget_match_stake layout.
 */
public final class WidgetMatchStakeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Plain View, so any view class under value_background_view passes the lookup.
     */
    @NonNull
    public final View valueBackgroundView;

    @NonNull
    public final AppCompatTextView valueTextView;

    /**
     * Must be a ProgressBar, because a different class under progress_bar fails the typed
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView nameTextView;

    /**
     * Private, so a binding exists only after bind has found all four views.
     */
    private WidgetMatchStakeBinding(@NonNull View rootView, @NonNull View valueBackgroundView, @NonNull AppCompatTextView valueTextView, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView nameTextView) {
        this.rootView = rootView;
        this.valueBackgroundView = valueBackgroundView;
        this.valueTextView = valueTextView;
        this.progressBar = progressBar;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMatchStakeBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Any break leaves id set to the view that was not found. Example: with
        // value_background_view and value_text_view present but no progress_bar, name_text_view is
        // never searched and progress_bar is reported.
        missingId: {
            id = R.id.value_background_view;
            View valueBackgroundView = rootView.findViewById(id);
            if (valueBackgroundView == null) {
                break missingId;
            }
            id = R.id.value_text_view;
            AppCompatTextView valueTextView = rootView.findViewById(id);
            if (valueTextView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // name_text_view is checked last, so it is named in the error only when the other
            // three exist.
            id = R.id.name_text_view;
            AppCompatTextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }
            return new WidgetMatchStakeBinding(rootView, valueBackgroundView, valueTextView, progressBar, nameTextView);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
