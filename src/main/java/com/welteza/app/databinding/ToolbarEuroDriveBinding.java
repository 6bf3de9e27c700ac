/*
 * Binds a toolbar layout whose root ConstraintLayout holds three image views, three text views and
 * one plain view, and exposes the root a second time as the toolbar field. Inflation always ends
 * in bind, which finds the children beneath the root one by one in a fixed order. It stops at the
 * first one missing and throws a NullPointerException that names its id. One lookup takes its id
 * from another R class, so this binding depends on both resource classes agreeing on that view.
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

public final class ToolbarEuroDriveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View clickHelperView;

  @NonNull
  public final AppCompatImageView icDropDown;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatTextView rightTextView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  private ToolbarEuroDriveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull View clickHelperView,
      @NonNull AppCompatImageView icDropDown, @NonNull AppCompatImageView menuButton,
      @NonNull AppCompatTextView rightTextView, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clickHelperView = clickHelperView;
    this.icDropDown = icDropDown;
    this.menuButton = menuButton;
    this.rightTextView = rightTextView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEuroDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEuroDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so the parent is used only for layout params.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_euro_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEuroDriveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names only the
      // first, starting here with back_button.
      id = R.id.back_button;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.click_helper_view;
      View clickHelperView = rootView.findViewById(id);
      if (clickHelperView == null) {
        break missingId;
      }

      id = R.id.ic_drop_down;
      AppCompatImageView icDropDown = rootView.findViewById(id);
      if (icDropDown == null) {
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

      // This id comes from com.welteza.app.kz.R rather than com.welteza.app.R. The lookup only
      // succeeds if the subtitle view in the layout carries that value.
      id = com.welteza.app.kz.R.id.subtitle;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // toolbar needs no lookup because it is the root itself, so toolbar and getRoot return the
      // same object. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      return new ToolbarEuroDriveBinding((ConstraintLayout) rootView, backButton, clickHelperView,
          icDropDown, menuButton, rightTextView, subtitle, title, toolbar);
    }
    // Reached only through a break, when id names the failed lookup and is turned into its
    // resource name for the message. If these resources do not know the id, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
