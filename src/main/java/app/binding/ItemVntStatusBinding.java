/*
 * Inflates or wraps the item_vnt_status layout and keeps a plain status view and a method text
 * view under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves
 * status_view first and method_text_view second, stops at the first one missing, and reports its
 * resource name in a NullPointerException.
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
 * Holds the views of the item_vnt_status layout.
 */
public final class ItemVntStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final AppCompatTextView methodTextView;

  private ItemVntStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View statusView,
      @NonNull AppCompatTextView methodTextView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.methodTextView = methodTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVntStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVntStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vnt_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVntStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_view;
      // statusView is looked up as a plain View, so any view type under that id is accepted; only
      // method_text_view must be an AppCompatTextView.
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.method_text_view;
      AppCompatTextView methodTextView = rootView.findViewById(id);
      if (methodTextView == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new ItemVntStatusBinding((ConstraintLayout) rootView, statusView, methodTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
