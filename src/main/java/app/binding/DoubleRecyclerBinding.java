package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.CustomRecyclerView;

/**
 * The root is itself a CustomRecyclerView, and secondList is a second one of the same type, so the
 * two arguments can be swapped without a compile error.
 */
public final class DoubleRecyclerBinding implements ViewBinding {
  @NonNull
  public final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView secondList;

  public DoubleRecyclerBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView secondList) {
    this.rootView = rootView;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
