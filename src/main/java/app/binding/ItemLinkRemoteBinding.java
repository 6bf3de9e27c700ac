/*
 * Inflates the item_link_remote layout and gathers its row ConstraintLayout, number label, value
 * label and details FrameLayout into a holder. inflate hands the new root to bind, which finds the
 * four views by id in order. It either builds the holder or throws a NullPointerException carrying
 * the resource name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_link_remote layout.
 */
public final class ItemLinkRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  @NonNull
  public final FrameLayout detailsLayout;

  private ItemLinkRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowLayout,
      @NonNull AppCompatTextView numberTextView,
      @NonNull AppCompatTextView valueTextView,
      @NonNull FrameLayout detailsLayout) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.numberTextView = numberTextView;
    this.valueTextView = valueTextView;
    this.detailsLayout = detailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so setting
    // attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_link_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkRemoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming exactly the
    // view that was absent. For example, with row_layout and number_text_view present but
    // value_text_view missing, the error names value_text_view.
    missingId: {
      id = R.id.row_layout;
      ConstraintLayout rowLayout = rootView.findViewById(id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.number_text_view;
      AppCompatTextView numberTextView = rootView.findViewById(id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      AppCompatTextView valueTextView = rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.details_layout;
      FrameLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemLinkRemoteBinding((ConstraintLayout) rootView, rowLayout, numberTextView, valueTextView, detailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
