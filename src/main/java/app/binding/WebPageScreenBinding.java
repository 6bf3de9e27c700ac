package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a web page screen: a web view, with an error view and a progress bar alongside it, under a
 * constraint root.
 */
public final class WebPageScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final WebView webView;

  /**
   * Each argument has a distinct type, so a wrong order fails to compile.
   */
  public WebPageScreenBinding(@NonNull ConstraintLayout root, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout frameLayout,
      @NonNull WebView webView) {
    this.root = root;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
