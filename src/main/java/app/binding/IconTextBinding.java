/*
 * Binds a ConstraintLayout-rooted layout with an image, a text and a nested ConstraintLayout.
 * inflate builds the tree, and bind checks icon_view, label_text and content_layout in that order
 * before constructing the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * A ConstraintLayout found under the root by content_layout, separate from the root field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Takes the root third, not first; bind passes arguments in this order, so any reordering here
   * must be matched there.
   */
  public IconTextBinding(@NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView labelText, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent only for a true attachToParent, which requires a non-null parent.
     */
    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if label_text is missing, icon_view is found, id becomes R.id.label_text, and the
     * exception names it.
     */
    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.label_text;
            AppCompatTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new IconTextBinding(iconView, labelText, (ConstraintLayout) rootView, contentLayout);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
