/*
 * Binds a header row whose root is a ConstraintLayout holding two text views, and exposes them as
 * final fields. Callers either inflate the layout, which then calls bind on the new root, or call
 * bind on a root inflated elsewhere. bind looks up each child by id and stops at the first one
 * missing, throwing with that id's resource name.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

public final class ItemMyTicketsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bodyTextView;

  @NonNull
  public final AppCompatTextView icExclamationMarkTextView;

  private ItemMyTicketsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bodyTextView,
      @NonNull AppCompatTextView icExclamationMarkTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.icExclamationMarkTextView = icExclamationMarkTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTicketsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTicketsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attachment is left false
    // here and done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_tickets_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTicketsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so a break out of this block reports exactly the view
    // that was not found.
    missingId: {
      id = R.id.body_text_view;
      AppCompatTextView bodyTextView = rootView.findViewById(id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.ic_exclamation_mark_text_view;
      AppCompatTextView icExclamationMarkTextView = rootView.findViewById(id);
      if (icExclamationMarkTextView == null) {
        break missingId;
      }

      return new ItemMyTicketsHeaderBinding((ConstraintLayout) rootView, bodyTextView,
          icExclamationMarkTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
