/*
 * Inflates or binds a scrolling layout whose one required child is an error view. Both inflate
 * overloads lead into bind, which looks for error_view and wraps it together with the
 * NestedScrollView root. The one-argument inflate is the same as passing no parent and no attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

public final class ErrorScrollBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ErrorView errorView;

    public ErrorScrollBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ErrorView errorView
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching is done just below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.error_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout that lacks error_view throws only after its root
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ErrorScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_view;
            ErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            return new ErrorScrollBinding((NestedScrollView) rootView, errorView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
