package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TwoFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Both are FrameLayout. The first becomes root and is what getRoot returns.
   */
  public TwoFrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout secondFrame) {
    this.root = root;
    this.secondFrame = secondFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
