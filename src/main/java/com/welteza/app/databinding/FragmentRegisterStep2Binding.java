/*
 * Wraps the fragment_register_step_2 layout, exposing its content container, SMS code field, next
 * button and title, plus its NestedScrollView root. Both inflate methods inflate the layout
 * without letting the inflater attach it, optionally add it to the parent, and pass it to bind.
 * bind resolves each child by id and constructs the binding only if every one is present.
 * Otherwise it throws NullPointerException with the missing id's resource name.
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

public final class FragmentRegisterStep2Binding implements ViewBinding {
  /**
   * Same object as root. Private so that getRoot can return it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LoadingButtonNew nextButton;

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final OlimpEditTextWrapper smsCodeEditText;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentRegisterStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout content, @NonNull LoadingButtonNew nextButton,
      @NonNull NestedScrollView root, @NonNull OlimpEditTextWrapper smsCodeEditText,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.content = content;
    this.nextButton = nextButton;
    this.root = root;
    this.smsCodeEditText = smsCodeEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller places the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout's root rather than the parent. Attaching
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_register_step_2, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStep2Binding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so breaking out leaves id naming the missing view.
    // For example, if only title_text_view is absent, the three earlier lookups pass and the
    // message names title_text_view.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.next_button;
      LoadingButtonNew nextButton = rootView.findViewById(R.id.next_button);
      if (nextButton == null) {
        break missingId;
      }

      // An unguarded cast. A bound view of another type throws ClassCastException here once
      // content and next_button have been found.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.sms_code_edit_text;
      OlimpEditTextWrapper smsCodeEditText = rootView.findViewById(R.id.sms_code_edit_text);
      if (smsCodeEditText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = rootView.findViewById(R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentRegisterStep2Binding((NestedScrollView) rootView, content, nextButton,
          root, smsCodeEditText, titleTextView);
    }
    // Gives the message the readable resource name in place of the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
