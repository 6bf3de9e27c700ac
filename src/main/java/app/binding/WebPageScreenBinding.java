/*
 * Binds a ConstraintLayout-rooted screen holding an error view, a progress bar, a frame, a web
 * view and a toolbar container. inflate builds the tree from its layout and passes the root to
 * bind. bind looks up the five IDs in order and throws a NullPointerException naming the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

public final class WebPageScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A FrameLayout found under the root by frame_layout, separate from toolbarContainer.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A platform WebView; bind fails with ClassCastException if the layout places another class
   * under web_view.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Public and unchecked; the two FrameLayout parameters are easy to swap since they share a type.
   */
  public WebPageScreenBinding(@NonNull ConstraintLayout root, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout frameLayout,
      @NonNull WebView webView, @NonNull FrameLayout toolbarContainer) {
    this.root = root;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
    this.webView = webView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    /**
     * Inflates with no parent, leaving the root's layout_* attributes unresolved and the root
     * unattached.
     */
    @NonNull
    public static WebPageScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to parent only when asked; a true attachToParent needs
     * a non-null parent.
     */
    @NonNull
    public static WebPageScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_page_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the attach, so a failed lookup leaves the root already inside parent.
        return bind(root);
    }

    /**
     * Example: with web_view absent, three lookups succeed, id becomes R.id.web_view, and the
     * message names it.
     */
    @NonNull
    public static WebPageScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_view;
            ErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.frame_layout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new WebPageScreenBinding((ConstraintLayout) rootView, errorView, progressBar, frameLayout, webView, toolbarContainer);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
