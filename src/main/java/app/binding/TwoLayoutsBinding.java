package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoLayoutsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Both arguments are ConstraintLayout. The first must be the root, or getRoot returns the inner
   * layout.
   */
  public TwoLayoutsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
