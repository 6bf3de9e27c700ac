/*
 * Pairs a RecyclerView root with a second RecyclerView, both handed to the constructor with no
 * lookup or checks.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TwoRecyclerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  /**
   * A separate field from root; nothing here ties the two lists together.
   */
  @NonNull
  public final RecyclerView secondRecyclerView;

  public TwoRecyclerBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView secondRecyclerView) {
    this.root = root;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
