package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.CustomRecyclerView;

/**
 * primaryList is declared as CustomRecyclerView, but secondaryList only as RecyclerView. Code
 * using secondaryList therefore sees just the base RecyclerView API.
 */
public final class FrameRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  public FrameRecyclerBinding2(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView primaryList, @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
