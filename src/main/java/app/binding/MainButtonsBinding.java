package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.CouponButton;
import com.welteza.app.uiCore.widget.FabView;
import com.welteza.app.uiCore.widget.NotAuthButtons;
import com.welteza.app.uiCore.widget.OrdinarView;

/** View binding that takes the main buttons but keeps only the root layout. */
public final class MainButtonsBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Five child views are accepted but only rootLayout is kept. The buttons cannot be reached
     * through this binding.
     */
    public MainButtonsBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull CouponButton couponButton,
            @NonNull FabView fabView,
            @NonNull View otherView,
            @NonNull NotAuthButtons notAuthButtons,
            @NonNull OrdinarView ordinarView
    ) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is a CoordinatorLayout rather than a ConstraintLayout.
        return rootLayout;
    }
}
