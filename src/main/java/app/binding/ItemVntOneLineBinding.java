/*
 * Inflates or wraps the item_vnt_one_line layout and keeps typed references to its root
 * ConstraintLayout and to its label and value text views. Both inflate overloads lead to bind.
 * bind looks each child up by id and builds the instance through the private constructor, so every
 * instance holds all three views. A lookup that finds nothing ends in a NullPointerException that
 * names the missing id.
 */
package app.binding;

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
 * Holds the views of the item_vnt_one_line layout.
 */
public final class ItemVntOneLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  private ItemVntOneLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelTextView,
      @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVntOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVntOneLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflater uses parent only for layout
    // params. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_vnt_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVntOneLineBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id that was tried, so after a break it names the view that was missing.
    missingId: {
      id = R.id.label_text_view;
      AppCompatTextView labelTextView = rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      AppCompatTextView valueTextView = rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ItemVntOneLineBinding((ConstraintLayout) rootView, labelTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
