package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the feedback_step_1 layout.
 */
public final class FeedbackStep1Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton negativeButton;

    @NonNull
    public final LoadingButton positiveButton;

    @NonNull
    public final View like;

    @NonNull
    public final View dislike;

    private FeedbackStep1Binding(@NonNull View rootView, @NonNull LoadingButton negativeButton, @NonNull LoadingButton positiveButton, @NonNull View like, @NonNull View dislike) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.like = like;
        this.dislike = dislike;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
