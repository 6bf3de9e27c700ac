/*
 * Wraps the first recovery step layout, whose root is a NestedScrollView, with typed references to
 * its title, phone input, next button and inner ConstraintLayout. inflate builds the tree and
 * hands it to bind. bind performs four ID lookups, casts the root between the third and fourth,
 * and throws a NullPointerException naming the first missing ID. Every field is final and set once
 * by the private constructor.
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
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper;

public final class FragmentRecoveryStep1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A plain text view serves as the next button in this layout, so the view under next_button must
   * be an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView nextButton;

  @NonNull
  public final OlimpEditTextWrapper phoneEditText;

  /**
   * The same object as rootView, obtained by the cast in bind rather than by a lookup.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentRecoveryStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView nextButton,
      @NonNull OlimpEditTextWrapper phoneEditText, @NonNull NestedScrollView root,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.content = content;
    this.nextButton = nextButton;
    this.phoneEditText = phoneEditText;
    this.root = root;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens below so it is done once. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_recovery_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failing lookup breaks here with id left at that lookup's ID. If phone_edit_text is
    // missing, the title is never searched and the message names the phone field.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatTextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      OlimpEditTextWrapper phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; otherwise a ClassCastException is thrown after the
      // first three lookups succeed.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentRecoveryStep1Binding((NestedScrollView) rootView, content, nextButton,
          phoneEditText, root, titleTextView);
    }
    // Builds the message from the failing id's package:type/entry name, for example one ending in
    // id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
