package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

/**
 * headerVideoWebRoot is the layout root itself, not a child, so it and getRoot() return the same
 * FrameLayout.
 */
public final class FragmentEuroDriveHeaderWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerVideoWebRoot;

  @NonNull
  public final FrameLayout webCustomView;

  @NonNull
  public final WebView webView;

  private FragmentEuroDriveHeaderWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout headerVideoWebRoot, @NonNull FrameLayout webCustomView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerVideoWebRoot = headerVideoWebRoot;
    this.webCustomView = webCustomView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuroDriveHeaderWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuroDriveHeaderWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_euro_drive_header_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuroDriveHeaderWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is recorded, so a root that is not a FrameLayout fails with
      // ClassCastException rather than a missing-view error.
      FrameLayout headerVideoWebRoot = (FrameLayout) rootView;

      id = R.id.web_custom_view;
      FrameLayout webCustomView = rootView.findViewById(R.id.web_custom_view);
      if (webCustomView == null) {
        break missingId;
      }

      // The web_view id comes from com.welteza.app.kz.R, while web_custom_view comes from
      // com.welteza.app.R.
      id = com.welteza.app.kz.R.id.web_view;
      WebView webView = rootView.findViewById(com.welteza.app.kz.R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      return new FragmentEuroDriveHeaderWebViewBinding((FrameLayout) rootView, headerVideoWebRoot,
          webCustomView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
