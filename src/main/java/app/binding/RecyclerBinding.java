/*
 * Holds a root view, a divider, an image and a RecyclerView. There is no inflate or bind, so
 * callers look up the views themselves and pass them to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Performs no checks; the root is typed only as View.
   */
  public RecyclerBinding(@NonNull View root, @NonNull View divider,
      @NonNull AppCompatImageView iconView, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.divider = divider;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
