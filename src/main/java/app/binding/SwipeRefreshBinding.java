/*
 * Holds a SwipeRefreshLayout root, a RecyclerView and a second SwipeRefreshLayout. Callers build
 * it through the constructor, which does no lookup or checks.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A separate refresh layout from the root field; the class does not relate the two.
   */
  @NonNull
  public final SwipeRefreshLayout nestedRefreshLayout;

  public SwipeRefreshBinding(@NonNull SwipeRefreshLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout nestedRefreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.nestedRefreshLayout = nestedRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
