/*
 * Wraps the fragment_recovery_step_3 layout and exposes its scroll root, content container, title,
 * SMS code field, next button and repeat-SMS button as final fields. Both inflate overloads end in
 * bind, which looks up each required child and throws NullPointerException naming the first one it
 * cannot find. An instance holds only these view references, which cannot change after
 * construction.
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

public final class FragmentRecoveryStep3Binding implements ViewBinding {
  /**
   * Holds the same object as root. It is kept private so getRoot can return it typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LoadingButtonNew nextButton;

  @NonNull
  public final LoadingButtonNew repeatSmsButton;

  /**
   * Not looked up by id. It is the view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final OlimpEditTextWrapper smsCodeEditText;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentRecoveryStep3Binding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout content, @NonNull LoadingButtonNew nextButton,
      @NonNull LoadingButtonNew repeatSmsButton, @NonNull NestedScrollView root,
      @NonNull OlimpEditTextWrapper smsCodeEditText, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.content = content;
    this.nextButton = nextButton;
    this.repeatSmsButton = repeatSmsButton;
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
  public static FragmentRecoveryStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to resolve the root's layout_ attributes
    // against, so the returned root carries no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent rather
    // than the layout's own root, and bind needs that root. The parent is still used to build
    // layout params.
    View root = inflater.inflate(R.layout.fragment_recovery_step_3, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryStep3Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found. Only the first missing view is reported. For example, if content is found but
    // next_button is not, the message names next_button and the later views are never searched.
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

      id = R.id.repeat_sms_button;
      LoadingButtonNew repeatSmsButton = rootView.findViewById(R.id.repeat_sms_button);
      if (repeatSmsButton == null) {
        break missingId;
      }

      // This cast is not guarded like the lookups. A root of another type throws
      // ClassCastException here, but only after content and both buttons have been found.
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

      return new FragmentRecoveryStep3Binding((NestedScrollView) rootView, content, nextButton,
          repeatSmsButton, root, smsCodeEditText, titleTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
