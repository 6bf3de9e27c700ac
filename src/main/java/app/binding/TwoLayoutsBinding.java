/*
 * Binds a ConstraintLayout root and a nested ConstraintLayout found by content_layout. inflate
 * builds the tree, and bind does the single lookup and the cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoLayoutsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * findViewById checks the root first, so if the root itself has content_layout, this field and
   * root hold the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public TwoLayoutsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static TwoLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the inflated root to parent only for a true attachToParent, which then needs a non-null
     * parent; the call still returns the layout root.
     */
    @NonNull
    public static TwoLayoutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.two_layouts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLayoutsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new TwoLayoutsBinding((ConstraintLayout) rootView, contentLayout);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only content_layout can be named here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
