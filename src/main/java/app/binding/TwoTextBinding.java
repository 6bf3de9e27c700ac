package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a text view, so getRoot returns it rather than a container.
 */
public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Both are AppCompatTextView, and the first argument becomes root.
   */
  public TwoTextBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView secondText) {
    this.root = root;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
