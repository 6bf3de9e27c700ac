/*
 * Wraps the fragment_recovery_step_4 layout, which holds a password field, a repeated-password
 * field, a ready button and a title inside a NestedScrollView. A caller either inflates the layout
 * through one of the inflate overloads or hands an already inflated view to bind. Either way, bind
 * checks every required child and builds the instance only when all are present. The fields are
 * final, so a binding keeps pointing at the views it was built from.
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

public final class FragmentRecoveryStep4Binding implements ViewBinding {
  /**
   * The same reference is also stored in root. getRoot returns this private copy with the
   * NestedScrollView type.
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
   * Filled from the cast of the bound view, not from a findViewById call, so there is no
   * missing-id check for it.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentRecoveryStep4Binding(@NonNull NestedScrollView rootView,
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
  public static FragmentRecoveryStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. With attachToRoot true,
    // inflate would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_recovery_step_4, parent, false);
    // When this is true, parent must not be null. addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryStep4Binding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call. It falls through to the throw
    // with id still set to the lookup that returned null. For example, if password_edit_text is
    // present but re_password_edit_text is absent, the message names re_password_edit_text.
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

      // A bound view that is not a NestedScrollView fails here with ClassCastException instead of
      // the missing-id message. That can only happen once the four earlier lookups have succeeded.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = rootView.findViewById(R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentRecoveryStep4Binding((NestedScrollView) rootView, content, passwordEditText,
          rePasswordEditText, readyButton, root, titleTextView);
    }
    // Converts the failing id to its resource name, such as package:id/entry, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
