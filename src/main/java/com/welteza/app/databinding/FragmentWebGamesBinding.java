/*
 * Wraps the views of the fragment_web_games layout in one object, so callers reach the auth view,
 * progress bar, toolbar container and web view through typed fields instead of repeated lookups.
 * Both inflate overloads end in bind, which does every lookup once and then either returns a
 * complete binding or throws. The root must be a FrameLayout, and the same object is stored twice:
 * as rootView for getRoot and as webGamesRoot.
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
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;
import com.welteza.app.uiCore.widget.NeedAuthView;

public final class FragmentWebGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NeedAuthView webGamesNeedAuthView;

  @NonNull
  public final ProgressBar webGamesProgressBar;

  @NonNull
  public final FrameLayout webGamesRoot;

  @NonNull
  public final FrameLayout webGamesToolbarContainer;

  @NonNull
  public final WebView webGamesWebView;

  private FragmentWebGamesBinding(@NonNull FrameLayout rootView,
      @NonNull NeedAuthView webGamesNeedAuthView, @NonNull ProgressBar webGamesProgressBar,
      @NonNull FrameLayout webGamesRoot, @NonNull FrameLayout webGamesToolbarContainer,
      @NonNull WebView webGamesWebView) {
    this.rootView = rootView;
    this.webGamesNeedAuthView = webGamesNeedAuthView;
    this.webGamesProgressBar = webGamesProgressBar;
    this.webGamesRoot = webGamesRoot;
    this.webGamesToolbarContainer = webGamesToolbarContainer;
    this.webGamesWebView = webGamesWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // separately below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_web_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebGamesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // id, and later views are not checked. For example, a layout without web_games_progress_bar
    // reaches the throw with that id, and the message ends in a resource name such as
    // package:id/web_games_progress_bar.
    missingId: {
      id = R.id.web_games_need_auth_view;
      NeedAuthView webGamesNeedAuthView = rootView.findViewById(id);
      if (webGamesNeedAuthView == null) {
        break missingId;
      }

      id = R.id.web_games_progress_bar;
      ProgressBar webGamesProgressBar = rootView.findViewById(id);
      if (webGamesProgressBar == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself serves as this field. A root of another
      // type throws ClassCastException here instead of the missing-view exception.
      FrameLayout webGamesRoot = (FrameLayout) rootView;

      id = R.id.web_games_toolbar_container;
      FrameLayout webGamesToolbarContainer = rootView.findViewById(id);
      if (webGamesToolbarContainer == null) {
        break missingId;
      }

      id = R.id.web_games_web_view;
      WebView webGamesWebView = rootView.findViewById(id);
      if (webGamesWebView == null) {
        break missingId;
      }

      return new FragmentWebGamesBinding((FrameLayout) rootView, webGamesNeedAuthView,
          webGamesProgressBar, webGamesRoot, webGamesToolbarContainer, webGamesWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
