/*
 * Wraps the fragment_save_pin_code layout, whose ConstraintLayout root holds a PinCodeView and a
 * title. inflate creates the layout, optionally adds it to a parent, and hands it to bind. bind
 * finds the two children and throws NullPointerException with the first missing id's name. Unlike
 * the other bindings here, the root type is ConstraintLayout rather than NestedScrollView.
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
import com.welteza.app.uiCore.widget.PinCodeView;

public final class FragmentSavePinCodeBinding implements ViewBinding {
  /**
   * Same view as root. getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinCodeView pinCodeView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentSavePinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinCodeView pinCodeView, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.pinCodeView = pinCodeView;
    this.root = root;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavePinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root, which bind must cast. The optional
    // attach is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_save_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavePinCodeBinding bind(@NonNull View rootView) {
    int id;
    // If pin_code_view is absent, the break leaves id set to it and the exception names
    // pin_code_view. The title is then never searched.
    missingId: {
      id = R.id.pin_code_view;
      PinCodeView pinCodeView = rootView.findViewById(R.id.pin_code_view);
      if (pinCodeView == null) {
        break missingId;
      }

      // Cast without a check. A bound view that is not a ConstraintLayout throws
      // ClassCastException once pin_code_view has been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = rootView.findViewById(R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentSavePinCodeBinding((ConstraintLayout) rootView, pinCodeView, root,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
