/*
 * Binds the fragment_web_view layout, whose ConstraintLayout root holds a web view, a progress bar
 * and a toolbar container, to typed fields. inflate creates the view tree and hands it to bind.
 * bind looks up the three children by id and returns the binding only when all of them are
 * present; otherwise it throws, naming the missing id.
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

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  @NonNull
  public final ConstraintLayout webViewRoot;

  @NonNull
  public final FrameLayout webViewToolbarContainer;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull ProgressBar webViewProgressBar, @NonNull ConstraintLayout webViewRoot,
      @NonNull FrameLayout webViewToolbarContainer) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
    this.webViewRoot = webViewRoot;
    this.webViewToolbarContainer = webViewToolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true. A parent passed without attaching only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The child ids come from the com.welteza.app.kz.R class, while the layout id above comes
      // from com.welteza.app.R. These lookups therefore depend on the ids in that class matching
      // the views in fragment_web_view.
      id = com.welteza.app.kz.R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = com.welteza.app.kz.R.id.web_view_progress_bar;
      ProgressBar webViewProgressBar = rootView.findViewById(id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // webViewRoot is the root view itself, not a child. It and the constructor argument go
      // through the same ConstraintLayout cast and fail the same way on another root type.
      ConstraintLayout webViewRoot = (ConstraintLayout) rootView;

      id = com.welteza.app.kz.R.id.web_view_toolbar_container;
      FrameLayout webViewToolbarContainer = rootView.findViewById(id);
      if (webViewToolbarContainer == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, webView, webViewProgressBar,
          webViewRoot, webViewToolbarContainer);
    }
    // getResourceName turns the int id saved before the failed lookup into its readable
    // package:id/name form. For example, the message names web_view_toolbar_container when that is
    // the only child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
