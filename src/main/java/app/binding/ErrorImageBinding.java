/*
 * Binds a ConstraintLayout-rooted layout with an image view and an error view. inflate builds the
 * tree, and bind checks icon_view and then error_view, throwing on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

public final class ErrorImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ErrorView errorView;

  /**
   * Public and unchecked; only bind guarantees the views were found under one root.
   */
  public ErrorImageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iconView,
      @NonNull ErrorView errorView) {
    this.root = root;
    this.iconView = iconView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static ErrorImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the inflated root to parent only when attachToParent is true, which then needs a
     * non-null parent.
     */
    @NonNull
    public static ErrorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if error_view is missing, icon_view is found, id moves to R.id.error_view, and the
     * message names error_view.
     */
    @NonNull
    public static ErrorImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.error_view;
            ErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new ErrorImageBinding((ConstraintLayout) rootView, iconView, errorView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
