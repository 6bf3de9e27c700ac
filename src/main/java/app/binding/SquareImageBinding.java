/*
 * Inflates the square_image layout and binds a label and a SquareImageView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up label first and image
 * second and throws naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.SquareImageView;

public final class SquareImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Takes label before image, the reverse of the field order; bind calls it in this order.
   */
  public SquareImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView label,
      @NonNull SquareImageView image) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static SquareImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SquareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not parent, reaches bind.
        View root = inflater.inflate(R.layout.square_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SquareImageBinding bind(@NonNull View rootView) {
        // id keeps the ID of the current lookup: with label present and image absent, the break
        // leaves id at R.id.image and the message names image.
        int id;
        missingId: {
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = R.id.image;
            SquareImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new SquareImageBinding((ConstraintLayout) rootView, label, image);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
