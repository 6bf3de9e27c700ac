/*
 * Inflates the item_link layout and collects its five required child views into one holder: an
 * icon, a badge container, a name label, a link label and an arrow. Both inflate overloads end in
 * bind, which looks each view up by id in a fixed order. It either builds the holder through the
 * private constructor or throws, naming the first id it did not find. The layout's root must be a
 * ConstraintLayout, because bind casts it.
 */
package app.binding;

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
 * Holds the views of the item_link layout.
 */
public final class ItemLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final ConstraintLayout badgeContainer;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView linkTextView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImageView,
      @NonNull ConstraintLayout badgeContainer,
      @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatTextView linkTextView,
      @NonNull AppCompatImageView arrowImageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.badgeContainer = badgeContainer;
    this.nameTextView = nameTextView;
    this.linkTextView = linkTextView;
    this.arrowImageView = arrowImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. The explicit addView below does the attaching, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.badge_container;
      ConstraintLayout badgeContainer = rootView.findViewById(id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      AppCompatTextView linkTextView = rootView.findViewById(id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.arrow_image_view;
      AppCompatImageView arrowImageView = rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      return new ItemLinkBinding((ConstraintLayout) rootView, iconImageView, badgeContainer, nameTextView, linkTextView, arrowImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
