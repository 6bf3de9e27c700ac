/*
 * Wraps the session login layout, whose root is a ConstraintLayout, with typed references to its
 * session input field and loading login button. inflate builds the tree from the layout and passes
 * it to bind. bind looks up the two children, casts the root, and throws a NullPointerException
 * naming the first missing ID. The root is exposed under three names that all point to one view.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;
import com.welteza.app.uiCore.widget.LoadingButtonNew;
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper;

public final class FragmentLoginViaSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonNew loginButton;

  /**
   * The same object as rootView, from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OlimpEditTextWrapper sessionEditText;

  /**
   * The same object as rootView, under the name the session login screen reads.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentLoginViaSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonNew loginButton, @NonNull ConstraintLayout root,
      @NonNull OlimpEditTextWrapper sessionEditText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.root = root;
    this.sessionEditText = sessionEditText;
    // rootLayout is set from rootView, not from a separate argument, so rootView, root and
    // rootLayout are always one object.
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginViaSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginViaSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means only the branch below attaches. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_via_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginViaSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order: login_button is checked first, then the root is cast, then session_edit_text is
    // checked. A wrong root type is therefore reported only when login_button was found.
    missingId: {
      id = R.id.login_button;
      LoadingButtonNew loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.session_edit_text;
      OlimpEditTextWrapper sessionEditText = rootView.findViewById(id);
      if (sessionEditText == null) {
        break missingId;
      }

      return new FragmentLoginViaSessionBinding((ConstraintLayout) rootView, loginButton, root,
          sessionEditText);
    }
    // Reached only via a break with id naming the absent view; the message shows it as
    // package:type/entry, such as one ending in id/session_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
