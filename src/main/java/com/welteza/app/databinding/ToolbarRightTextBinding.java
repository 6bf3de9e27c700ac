/*
 * Binds a toolbar layout with back and menu image views and two text views inside a
 * ConstraintLayout root, which is also exposed as the toolbar field. inflate builds the view tree
 * and passes its root to bind, while bind alone can wrap a root inflated elsewhere. Both return a
 * binding whose fields are set once and never change. A missing child ends bind with a
 * NullPointerException naming the first id not found.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

public final class ToolbarRightTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatTextView rightTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ConstraintLayout toolbar;

  private ToolbarRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView menuButton,
      @NonNull AppCompatTextView rightTextView, @NonNull AppCompatTextView titleTextView,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.rightTextView = rightTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRightTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      AppCompatImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      AppCompatTextView rightTextView = rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // toolbar is the root cast again rather than a child lookup, so it aliases rootView. The
      // cast fails with ClassCastException if the layout's root changes type.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      return new ToolbarRightTextBinding((ConstraintLayout) rootView, backButton, menuButton,
          rightTextView, titleTextView, toolbar);
    }
    // Runs only after a break, when id still holds the id whose lookup came back null, for example
    // title_text_view when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
