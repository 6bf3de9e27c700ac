package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TwoCustomListBinding implements ViewBinding {
  @NonNull
  public final CustomRecyclerView root;

  @NonNull
  public final CustomRecyclerView secondList;

  /**
   * Both are CustomRecyclerView. The first becomes root, so swapping them changes what getRoot
   * returns.
   */
  public TwoCustomListBinding(@NonNull CustomRecyclerView root,
      @NonNull CustomRecyclerView secondList) {
    this.root = root;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
