/*
 * Builds the views of the first feedback step: negative and positive loading buttons and two views
 * under the ids like and dislike. inflate creates the layout and passes its root to bind. bind
 * finds the four views by id and returns a binding, or throws an exception naming the first id not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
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

    /**
     * Declared as plain View, so the lookup succeeds whatever widget type the layout uses for this
     * id, but callers get no type-specific methods; the same holds for dislike.
     */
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

    @NonNull
    public static FeedbackStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root for bind. parent is
        // used only for layout parameters and, when attachToParent is true, must be non-null for
        // addView below.
        View root = inflater.inflate(R.layout.feedback_step_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackStep1Binding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Checks run in the order negative, positive, like, dislike, and the first null stops the
        // block. So if both like and dislike are absent, the message names like.
        missingId: {
            id = R.id.negative_button;
            LoadingButton negativeButton = rootView.findViewById(id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.positive_button;
            LoadingButton positiveButton = rootView.findViewById(id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.like;
            View like = rootView.findViewById(id);
            if (like == null) {
                break missingId;
            }
            id = R.id.dislike;
            View dislike = rootView.findViewById(id);
            if (dislike == null) {
                break missingId;
            }
            return new FeedbackStep1Binding(rootView, negativeButton, positiveButton, like, dislike);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
