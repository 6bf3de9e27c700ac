package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of one clear coupon, found by the code that builds it and passed in here.
 */
public final class ClearCouponBinding implements ViewBinding {
    @NonNull
    private final LoadingButton rootView;

    @NonNull
    public final LoadingButton clearButton;

    public ClearCouponBinding(@NonNull LoadingButton rootView, @NonNull LoadingButton clearButton) {
        this.rootView = rootView;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public LoadingButton getRoot() {
        return rootView;
    }
}
