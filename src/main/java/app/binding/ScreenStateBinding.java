/*
 * Inflates the screen_state layout, a FrameLayout holding an ErrorView, two NeedAuthView instances
 * and a ProgressBar, and binds them into one object. inflate creates the tree and calls bind; bind
 * resolves the four children by id and throws with the first missing id's resource name, so a
 * returned instance has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.NeedAuthView;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

public final class ScreenStateBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final NeedAuthView authView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * A second NeedAuthView, bound from need_auth_view, while authView comes from auth_view; both
     * must be present.
     */
    @NonNull
    public final NeedAuthView needAuthView;

    public ScreenStateBinding(@NonNull FrameLayout rootFrame,
            @NonNull ErrorView errorView,
            @NonNull NeedAuthView authView,
            @NonNull ProgressBar progressBar, @NonNull NeedAuthView needAuthView) {
        this.rootFrame = rootFrame;
        this.errorView = errorView;
        this.authView = authView;
        this.progressBar = progressBar;
        this.needAuthView = needAuthView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

    /**
     * Inflates with no parent and without attaching the result.
     */
    @NonNull
    public static ScreenStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told never to attach; when attachToParent is true the root is added to
     * parent afterwards, which requires parent to be non-null.
     */
    @NonNull
    public static ScreenStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenStateBinding bind(@NonNull View rootView) {
        // Checks run error view, auth view, progress bar, then the second auth view; a tree
        // missing only need_auth_view gets through three lookups and reports need_auth_view.
        int id;
        missingId: {
            id = R.id.error_view;
            ErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.auth_view;
            NeedAuthView authView = rootView.findViewById(id);
            if (authView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.need_auth_view;
            NeedAuthView needAuthView = rootView.findViewById(id);
            if (needAuthView == null) {
                break missingId;
            }
            return new ScreenStateBinding((FrameLayout) rootView, errorView, authView, progressBar, needAuthView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
