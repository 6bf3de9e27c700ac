/*
 * Holds a root view and a second view, both typed as plain View; getRoot returns the first.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewPairBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Set from the constructor's second parameter; no lookup or cast checks its type.
   */
  @NonNull
  public final View secondView;

  // bar and view are accepted but not kept
  public ViewPairBinding(@NonNull View rootView, @NonNull View secondView,
      @NonNull ProgressBar bar, @NonNull AppCompatTextView view) {
    this.rootView = rootView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
