package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

/**
 * A binding for an icon and an error view held in a constraint root.
 */
public final class ErrorImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ErrorView errorView;

  /**
   * Each argument has a distinct type, so an order mistake fails to compile.
   */
  public ErrorImageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iconView,
      @NonNull ErrorView errorView) {
    this.root = root;
    this.iconView = iconView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
