/*
 * Keeps typed references to every view of the password login layout, built either by inflate from
 * the layout resource or by bind from an existing tree. bind resolves eleven children by ID in a
 * fixed order and stops at the first absent one with a NullPointerException that names it. The
 * scroll container at the top is not looked up; bind casts it from the passed view. Three fields
 * hold edit-text wrappers, for credential, password and phone input, which callers reach through
 * this object. After construction, every field stays fixed.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;
import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import com.welteza.app.uiCore.widget.LoadingButtonNew;
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper;

public final class FragmentLoginViaPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public root field, since bind passes the one
   * view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView bottomActionButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout contentWrapper;

  @NonNull
  public final OlimpEditTextWrapper credentialEditText;

  @NonNull
  public final LoadingButtonNew loginButton;

  @NonNull
  public final AppCompatTextView loginMethodTextView;

  @NonNull
  public final AppCompatIconTextView loginViaPinCodeButton;

  /**
   * A constraint helper rather than a visible widget. bind still requires it like any other view,
   * so removing it from the layout makes binding throw.
   */
  @NonNull
  public final Barrier methodsBarrier;

  @NonNull
  public final OlimpEditTextWrapper passwordEditText;

  @NonNull
  public final OlimpEditTextWrapper phoneEditText;

  @NonNull
  public final AppCompatTextView recoveryButton;

  /**
   * The same object as rootView, taken from the cast in bind instead of from a lookup.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private FragmentLoginViaPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView bottomActionButton, @NonNull ConstraintLayout content,
      @NonNull FrameLayout contentWrapper, @NonNull OlimpEditTextWrapper credentialEditText,
      @NonNull LoadingButtonNew loginButton, @NonNull AppCompatTextView loginMethodTextView,
      @NonNull AppCompatIconTextView loginViaPinCodeButton, @NonNull Barrier methodsBarrier,
      @NonNull OlimpEditTextWrapper passwordEditText, @NonNull OlimpEditTextWrapper phoneEditText,
      @NonNull AppCompatTextView recoveryButton, @NonNull NestedScrollView root) {
    this.rootView = rootView;
    this.bottomActionButton = bottomActionButton;
    this.content = content;
    this.contentWrapper = contentWrapper;
    this.credentialEditText = credentialEditText;
    this.loginButton = loginButton;
    this.loginMethodTextView = loginMethodTextView;
    this.loginViaPinCodeButton = loginViaPinCodeButton;
    this.methodsBarrier = methodsBarrier;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
    this.recoveryButton = recoveryButton;
    this.root = root;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginViaPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params apply and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginViaPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view itself, so the attach below happens at most
    // once. If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_login_via_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginViaPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failing lookup leaves id set to the ID it searched for and jumps past the return to
    // the throw below. The order matters: if both content and login_button are absent, only
    // content is named.
    missingId: {
      id = R.id.bottom_action_button;
      AppCompatTextView bottomActionButton = rootView.findViewById(id);
      if (bottomActionButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      FrameLayout contentWrapper = rootView.findViewById(id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.credential_edit_text;
      OlimpEditTextWrapper credentialEditText = rootView.findViewById(id);
      if (credentialEditText == null) {
        break missingId;
      }

      id = R.id.login_button;
      // The generic findViewById casts to the declared type, so a view under login_button that is
      // not a LoadingButtonNew raises ClassCastException rather than the missing-view error.
      LoadingButtonNew loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_method_text_view;
      AppCompatTextView loginMethodTextView = rootView.findViewById(id);
      if (loginMethodTextView == null) {
        break missingId;
      }

      id = R.id.login_via_pin_code_button;
      AppCompatIconTextView loginViaPinCodeButton = rootView.findViewById(id);
      if (loginViaPinCodeButton == null) {
        break missingId;
      }

      id = R.id.methods_barrier;
      Barrier methodsBarrier = rootView.findViewById(id);
      if (methodsBarrier == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      OlimpEditTextWrapper passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      OlimpEditTextWrapper phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.recovery_button;
      AppCompatTextView recoveryButton = rootView.findViewById(id);
      if (recoveryButton == null) {
        break missingId;
      }

      // Runs after all eleven lookups succeed. A root that is not a NestedScrollView throws
      // ClassCastException here, and the constructor call below repeats the same cast for
      // rootView.
      NestedScrollView root = (NestedScrollView) rootView;

      return new FragmentLoginViaPasswordBinding((NestedScrollView) rootView, bottomActionButton,
          content, contentWrapper, credentialEditText, loginButton, loginMethodTextView,
          loginViaPinCodeButton, methodsBarrier, passwordEditText, phoneEditText, recoveryButton,
          root);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form, so a missing
    // recovery button is reported with a name ending in id/recovery_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
