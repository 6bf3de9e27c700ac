/*
 * Binds the views of a menu row that shows version information: a divider, three text views, a
 * version label, a version button with a dot view, and an update button. inflate builds the row
 * from its layout and passes the root to bind. bind looks up each child in a fixed order and
 * throws, naming the id, at the first one it cannot find. On success the root is cast to
 * ConstraintLayout and stored with the children in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_btm_menu_version layout.
 */
public final class ItemBtmMenuVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView versionLabelTextView;

  /**
   * versionButton and updateButton are found and stored as AppCompatTextView, so only text-view
   * methods are available on them without a cast.
   */
  @NonNull
  public final AppCompatTextView versionButton;

  /**
   * Typed as a plain View, so nothing beyond View methods is exposed for the dot.
   */
  @NonNull
  public final View versionButtonDotView;

  @NonNull
  public final AppCompatTextView updateButton;

  private ItemBtmMenuVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView,
      @NonNull AppCompatTextView versionLabelTextView,
      @NonNull AppCompatTextView versionButton,
      @NonNull View versionButtonDotView,
      @NonNull AppCompatTextView updateButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.versionLabelTextView = versionLabelTextView;
    this.versionButton = versionButton;
    this.versionButtonDotView = versionButtonDotView;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtmMenuVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtmMenuVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand below, which
    // requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_btm_menu_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtmMenuVersionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it is the id of the absent view.
    int id;
    // Each failed lookup breaks here. If divider and update_button are both absent, divider is
    // reported because it is checked first.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      AppCompatTextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      AppCompatTextView thirdTextView = rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.version_label_text_view;
      AppCompatTextView versionLabelTextView = rootView.findViewById(id);
      if (versionLabelTextView == null) {
        break missingId;
      }

      id = R.id.version_button;
      AppCompatTextView versionButton = rootView.findViewById(id);
      if (versionButton == null) {
        break missingId;
      }

      id = R.id.version_button_dot_view;
      View versionButtonDotView = rootView.findViewById(id);
      if (versionButtonDotView == null) {
        break missingId;
      }

      id = R.id.update_button;
      AppCompatTextView updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup passes, so a root of another
      // type throws a ClassCastException here.
      return new ItemBtmMenuVersionBinding((ConstraintLayout) rootView, divider, firstTextView, secondTextView, thirdTextView, versionLabelTextView, versionButton, versionButtonDotView, updateButton);
    }
    // The resource name gives a readable id in the message, in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
