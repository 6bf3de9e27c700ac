/*
 * Exposes the eight child views of a menu row whose root is a ConstraintLayout. inflate builds the
 * row from its layout, and bind finds each child by id in a fixed order, stopping at the first
 * absent one. The private constructor then stores the views, and callers read the public fields.
 * getRoot returns the root already typed as ConstraintLayout, so callers need no cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_btm_menu layout.
 */
public final class ItemBtmMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final AppCompatImageView leadingIcon;

  /**
   * leadingDivider, divider and bottomDivider are held as plain Views, so any view type the layout
   * uses under those ids fits.
   */
  @NonNull
  public final View leadingDivider;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  private ItemBtmMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerContainer,
      @NonNull AppCompatImageView leadingIcon,
      @NonNull View leadingDivider,
      @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatImageView trailingIcon,
      @NonNull View divider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.innerContainer = innerContainer;
    this.leadingIcon = leadingIcon;
    this.leadingDivider = leadingDivider;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.trailingIcon = trailingIcon;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtmMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root carries no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtmMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is done by hand below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_btm_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtmMenuBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so after a break it names the view that failed.
    int id;
    // A null from any lookup breaks out of this block, jumping past the return to the throw below.
    missingId: {
      id = R.id.inner_container;
      ConstraintLayout innerContainer = rootView.findViewById(id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      AppCompatImageView leadingIcon = rootView.findViewById(id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.leading_divider;
      View leadingDivider = rootView.findViewById(id);
      if (leadingDivider == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      AppCompatImageView trailingIcon = rootView.findViewById(id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A root that is not a ConstraintLayout
      // then fails with a ClassCastException instead of the missing-view error.
      return new ItemBtmMenuBinding((ConstraintLayout) rootView, innerContainer, leadingIcon, leadingDivider, titleTextView, subtitleTextView, trailingIcon, divider, bottomDivider);
    }
    // Converts the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
