/*
 * Inflates the tinted_icons layout and binds three TintableImageViews, each followed by a divider,
 * then a label and a badge image, all under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up the eight children in that sequence and stops at the first missing one. A
 * binding is returned only when all eight are present, so no field needs a null check.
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

import com.welteza.app.uiCore.widget.TintableImageView;

public final class TintedIconsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TintableImageView iconOne;

  @NonNull
  public final TintableImageView iconThree;

  @NonNull
  public final TintableImageView iconTwo;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  /**
   * The parameters alternate icon and divider for one, two and three before label and badge,
   * matching bind's lookup order rather than the field declarations. The three dividers share the
   * plain View type, so swapping them still compiles.
   */
  public TintedIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TintableImageView iconOne, @NonNull View dividerOne,
      @NonNull TintableImageView iconTwo, @NonNull View dividerTwo,
      @NonNull TintableImageView iconThree, @NonNull View dividerThree,
      @NonNull AppCompatTextView label, @NonNull AppCompatImageView badge) {
    this.rootView = rootView;
    this.badge = badge;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.label = label;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static TintedIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TintedIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tinted_icons, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null; the
            // unattached inflate above returns the layout root for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TintedIconsBinding bind(@NonNull View rootView) {
        // id is set before each lookup. With icon_one through icon_three and their dividers
        // present but label missing, the break leaves id at R.id.label and the exception names it.
        int id;
        missingId: {
            id = R.id.icon_one;
            TintableImageView iconOne = rootView.findViewById(id);
            if (iconOne == null) {
                break missingId;
            }
            id = R.id.divider_one;
            // The dividers are looked up as plain View, so a view of any type carrying these IDs
            // is accepted.
            View dividerOne = rootView.findViewById(id);
            if (dividerOne == null) {
                break missingId;
            }
            id = R.id.icon_two;
            TintableImageView iconTwo = rootView.findViewById(id);
            if (iconTwo == null) {
                break missingId;
            }
            id = R.id.divider_two;
            View dividerTwo = rootView.findViewById(id);
            if (dividerTwo == null) {
                break missingId;
            }
            id = R.id.icon_three;
            TintableImageView iconThree = rootView.findViewById(id);
            if (iconThree == null) {
                break missingId;
            }
            id = R.id.divider_three;
            View dividerThree = rootView.findViewById(id);
            if (dividerThree == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = R.id.badge;
            AppCompatImageView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new TintedIconsBinding((ConstraintLayout) rootView, iconOne, dividerOne, iconTwo, dividerTwo, iconThree, dividerThree, label, badge);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
