/*
 * Inflates or wraps the item_vnt_two_lines layout and exposes two text views, line1 and line2,
 * under a ConstraintLayout root. Callers use inflate, optionally attaching to a parent, or call
 * bind on a view that is already inflated. Both paths look the two children up by id in order and
 * throw a NullPointerException naming the first absent id, so a returned binding never holds a
 * null view.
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
 * Holds the views of the item_vnt_two_lines layout.
 */
public final class ItemVntTwoLinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView line1TextView;

  @NonNull
  public final AppCompatTextView line2TextView;

  private ItemVntTwoLinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView line1TextView,
      @NonNull AppCompatTextView line2TextView) {
    this.rootView = rootView;
    this.line1TextView = line1TextView;
    this.line2TextView = line2TextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVntTwoLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVntTwoLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vnt_two_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVntTwoLinesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before calling findViewById, so after a break id still names the view
      // that failed; for example, it names line2_text_view when only line1 exists.
      id = R.id.line1_text_view;
      AppCompatTextView line1TextView = rootView.findViewById(id);
      if (line1TextView == null) {
        break missingId;
      }

      id = R.id.line2_text_view;
      AppCompatTextView line2TextView = rootView.findViewById(id);
      if (line2TextView == null) {
        break missingId;
      }

      return new ItemVntTwoLinesBinding((ConstraintLayout) rootView, line1TextView, line2TextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
