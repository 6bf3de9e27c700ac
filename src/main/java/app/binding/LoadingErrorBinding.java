/*
 * Binds a frame that holds an error view and a progress bar, both required. inflate builds the
 * layout and calls bind, which looks up the error view and then the progress bar by id and throws
 * if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

public final class LoadingErrorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    public LoadingErrorBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull ErrorView errorView,
            @NonNull ProgressBar progressBar
    ) {
        this.rootFrame = rootFrame;
        this.errorView = errorView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static LoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the result is a free-standing tree
        // that the caller must add to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag is fixed. Any requested attachment is done below with addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.loading_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_view;
            ErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // Both children are confirmed present before the cast. The root must be a FrameLayout,
            // or the cast throws ClassCastException instead of the NullPointerException used for
            // absent children.
            return new LoadingErrorBinding((FrameLayout) rootView, errorView, progressBar);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
