/*
 * Wraps a lone FrameLayout as the binding root; there are no child views, and the constructor does
 * no checks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public SingleFrameBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
