/*
 * Binds a live video row: an inner layout, a check box, date and provider text, two team text
 * views and a divider. inflate builds the row from its layout and hands the root to bind. bind
 * finds each child by id in a fixed order and throws naming the first absent one. On success it
 * casts the root to ConstraintLayout and stores everything in final fields read directly by
 * callers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_live_video layout.
 */
public final class ItemLiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * The check box is exposed directly; its checked state lives in the view, not in this binding.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView providerTextView;

  /**
   * team1TextView and team2TextView come from the ids team1_text_view and team2_text_view
   * respectively.
   */
  @NonNull
  public final AppCompatTextView team1TextView;

  @NonNull
  public final AppCompatTextView team2TextView;

  @NonNull
  public final View divider;

  private ItemLiveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout,
      @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView providerTextView,
      @NonNull AppCompatTextView team1TextView,
      @NonNull AppCompatTextView team2TextView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.checkBox = checkBox;
    this.dateTextView = dateTextView;
    this.providerTextView = providerTextView;
    this.team1TextView = team1TextView;
    this.team2TextView = team2TextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveVideoBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so the throw below names the right view.
    int id;
    // A null lookup breaks out of this block. Only the first absent id in the order inner_layout,
    // check_box, date, provider, team1, team2, divider is reported.
    missingId: {
      id = R.id.inner_layout;
      ConstraintLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.provider_text_view;
      AppCompatTextView providerTextView = rootView.findViewById(id);
      if (providerTextView == null) {
        break missingId;
      }

      id = R.id.team1_text_view;
      AppCompatTextView team1TextView = rootView.findViewById(id);
      if (team1TextView == null) {
        break missingId;
      }

      id = R.id.team2_text_view;
      AppCompatTextView team2TextView = rootView.findViewById(id);
      if (team2TextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs after all seven lookups succeed; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new ItemLiveVideoBinding((ConstraintLayout) rootView, innerLayout, checkBox, dateTextView, providerTextView, team1TextView, team2TextView, divider);
    }
    // Turns the failed integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
