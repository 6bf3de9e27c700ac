/*
 * Holds typed references to the views of the fragment_bonus_info layout, and inflates that layout
 * on request. Both inflate overloads end in bind, which looks up each required view under the
 * given root and fails fast with a NullPointerException naming the first one it cannot find. The
 * root itself must be a ConstraintLayout. It is exposed twice, through getRoot and through the
 * root field, as the same object.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;
import com.welteza.app.uiCore.widget.ErrorView;

public final class FragmentBonusInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final WebView webView;

  private FragmentBonusInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull FrameLayout toolbarContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.root = root;
    this.toolbarContainer = toolbarContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The view is added below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bonus_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break reports the first missing view in
    // this order. The error_view, progress_bar and web_view ids come from com.welteza.app.kz.R,
    // toolbar_container from com.welteza.app.R.
    missingId: {
      id = com.welteza.app.kz.R.id.error_view;
      ErrorView errorView = rootView.findViewById(com.welteza.app.kz.R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      id = com.welteza.app.kz.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(com.welteza.app.kz.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken as the ConstraintLayout itself rather than looked up by id. A root of
      // another type throws ClassCastException here, before the toolbar container and web view are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = rootView.findViewById(R.id.toolbar_container);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = com.welteza.app.kz.R.id.web_view;
      WebView webView = rootView.findViewById(com.welteza.app.kz.R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBonusInfoBinding((ConstraintLayout) rootView, errorView, progressBar,
          root, toolbarContainer, webView);
    }
    // getResourceName gives the package:type/entry form, so a missing progress bar yields a
    // message ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
