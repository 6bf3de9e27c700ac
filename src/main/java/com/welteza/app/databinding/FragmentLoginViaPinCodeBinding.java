/*
 * Wraps the pin code login layout, whose root is a ConstraintLayout, with typed references to its
 * pin entry view and a text button. inflate builds the tree and passes the root to bind. bind
 * casts the root, then looks up two children by ID, throwing a NullPointerException that names the
 * first one it cannot find.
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

public final class FragmentLoginViaPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this holds the root ConstraintLayout itself, the same object as rootView,
   * not a scroll view.
   */
  @NonNull
  public final ConstraintLayout nestedScrollView;

  @NonNull
  public final AppCompatTextView othersButton;

  @NonNull
  public final PinCodeView pinCodeView;

  private FragmentLoginViaPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nestedScrollView, @NonNull AppCompatTextView othersButton,
      @NonNull PinCodeView pinCodeView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.othersButton = othersButton;
    this.pinCodeView = pinCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginViaPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginViaPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching to the line below. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_login_via_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginViaPinCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // before missing IDs are checked. If others_button is absent, id still holds its ID at the
    // break, and pin_code_view is never searched.
    missingId: {
      ConstraintLayout nestedScrollView = (ConstraintLayout) rootView;

      id = R.id.others_button;
      AppCompatTextView othersButton = rootView.findViewById(id);
      if (othersButton == null) {
        break missingId;
      }

      id = R.id.pin_code_view;
      PinCodeView pinCodeView = rootView.findViewById(id);
      if (pinCodeView == null) {
        break missingId;
      }

      return new FragmentLoginViaPinCodeBinding((ConstraintLayout) rootView, nestedScrollView,
          othersButton, pinCodeView);
    }
    // Turns the failing id into its package:type/entry name for the message, for example one
    // ending in id/pin_code_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
