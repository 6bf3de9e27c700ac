/*
 * Wraps the fragment_register_step_3 layout, which has two password fields, a ready button and a
 * title under a NestedScrollView. Instances come only from bind, which inflate calls after
 * inflating the layout and optionally adding it to a parent. bind looks up the children one by one
 * and stops at the first absent view, turning its id into a resource name for the
 * NullPointerException message. The views are held in final fields, with the root stored twice:
 * once privately for getRoot and once as the public root.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;
import com.welteza.app.uiCore.widget.LoadingButtonNew;
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper;

public final class FragmentRegisterStep3Binding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same view as the public root field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final OlimpEditTextWrapper passwordEditText;

  @NonNull
  public final OlimpEditTextWrapper rePasswordEditText;

  @NonNull
  public final LoadingButtonNew readyButton;

  /**
   * Not found by id. It is the bound view cast to NestedScrollView.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentRegisterStep3Binding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout content, @NonNull OlimpEditTextWrapper passwordEditText,
      @NonNull OlimpEditTextWrapper rePasswordEditText, @NonNull LoadingButtonNew readyButton,
      @NonNull NestedScrollView root, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.content = content;
    this.passwordEditText = passwordEditText;
    this.rePasswordEditText = rePasswordEditText;
    this.readyButton = readyButton;
    this.root = root;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. Root layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so false is always passed
    // and the optional attach happens below.
    View root = inflater.inflate(R.layout.fragment_register_step_3, parent, false);
    // If this is true, parent must not be null. A null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStep3Binding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it holds the id that returned null. For
    // example, if content and password_edit_text are found but re_password_edit_text is not, the
    // message names re_password_edit_text.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      OlimpEditTextWrapper passwordEditText = rootView.findViewById(R.id.password_edit_text);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.re_password_edit_text;
      OlimpEditTextWrapper rePasswordEditText = rootView.findViewById(R.id.re_password_edit_text);
      if (rePasswordEditText == null) {
        break missingId;
      }

      id = R.id.ready_button;
      LoadingButtonNew readyButton = rootView.findViewById(R.id.ready_button);
      if (readyButton == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, not the missing-id exception. This
      // only happens after the four earlier lookups succeed.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = rootView.findViewById(R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentRegisterStep3Binding((NestedScrollView) rootView, content, passwordEditText,
          rePasswordEditText, readyButton, root, titleTextView);
    }
    // Turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
