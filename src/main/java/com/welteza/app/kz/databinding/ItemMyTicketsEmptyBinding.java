/*
 * Binds a layout whose ConstraintLayout root holds a single text view, found by empty_text_view.
 * Both inflate overloads go through bind, which requires that view and casts the root. A missing
 * view fails with an exception naming its id.
 */
package com.welteza.app.kz.databinding;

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
 * Holds the views of the item_my_tickets_empty layout.
 */
public final class ItemMyTicketsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyTextView;

  private ItemMyTicketsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyTextView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTicketsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTicketsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_tickets_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTicketsEmptyBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the failure path after the labeled block can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.empty_text_view;
      AppCompatTextView emptyTextView = rootView.findViewById(id);
      if (emptyTextView == null) {
        break missingId;
      }

      // The root is cast without a check, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemMyTicketsEmptyBinding((ConstraintLayout) rootView, emptyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
