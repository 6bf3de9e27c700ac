/*
 * Keeps a root view and three child views (a loading button, a progress bar and a text view) as
 * final fields that the private constructor assigns once. getRoot hands back the root.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the text_button_card layout.
 */
public final class TextButtonCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton updateButton;

    @NonNull
    public final ProgressBar downloadingProgressBar;

    @NonNull
    public final AppCompatTextView downloadingProgressTextView;

    /**
     * Stores the references only, with no null checks of its own.
     */
    private TextButtonCardBinding(@NonNull View rootView, @NonNull LoadingButton updateButton, @NonNull ProgressBar downloadingProgressBar, @NonNull AppCompatTextView downloadingProgressTextView) {
        this.rootView = rootView;
        this.updateButton = updateButton;
        this.downloadingProgressBar = downloadingProgressBar;
        this.downloadingProgressTextView = downloadingProgressTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
