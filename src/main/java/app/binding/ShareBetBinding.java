/*
 * Bundles a CoordinatorLayout root with sixteen child views that the caller hands in; this class
 * does no lookup of its own. Callers reach the close and share controls, the bet-amount switch and
 * text, the three tab icons and the FenriNorView through the public fields. getRoot returns the
 * root as its CoordinatorLayout type.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.FenriNorView;
import com.welteza.app.uiCore.widget.TintableImageView;

/**
 * Holds the views of one fenri nor, found by the code that builds it and passed in here.
 */
public final class ShareBetBinding implements ViewBinding {
    /**
     * Private with no setter, so only getRoot exposes it; coordinator is a separate public field
     * of the same type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CardView bottomCardView;

    @NonNull
    public final NestedScrollView centerContent;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView contentRecyclerView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FenriNorView shareBetView;

    @NonNull
    public final ConstraintLayout shareBetViewWrapper;

    @NonNull
    public final ConstraintLayout shareButton;

    @NonNull
    public final AppCompatImageView shareButtonImageView;

    @NonNull
    public final ProgressBar shareButtonProgressBar;

    @NonNull
    public final AppCompatTextView shareButtonTextView;

    @NonNull
    public final TintableImageView tabFailImageView;

    @NonNull
    public final TintableImageView tabWaitImageView;

    @NonNull
    public final TintableImageView tabWinImageView;

    @NonNull
    public final SwitchCompat withBetAmountSwitchCompat;

    @NonNull
    public final AppCompatTextView withBetAmountTextView;

    public ShareBetBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView bottomCardView, @NonNull NestedScrollView centerContent, @NonNull AppCompatImageView closeButton, @NonNull RecyclerView contentRecyclerView, @NonNull CoordinatorLayout coordinator, @NonNull FenriNorView shareBetView, @NonNull ConstraintLayout shareBetViewWrapper, @NonNull ConstraintLayout shareButton, @NonNull AppCompatImageView shareButtonImageView, @NonNull ProgressBar shareButtonProgressBar, @NonNull AppCompatTextView shareButtonTextView, @NonNull TintableImageView tabFailImageView, @NonNull TintableImageView tabWaitImageView, @NonNull TintableImageView tabWinImageView, @NonNull SwitchCompat withBetAmountSwitchCompat, @NonNull AppCompatTextView withBetAmountTextView) {
        this.rootView = rootView;
        this.bottomCardView = bottomCardView;
        this.centerContent = centerContent;
        this.closeButton = closeButton;
        this.contentRecyclerView = contentRecyclerView;
        this.coordinator = coordinator;
        this.shareBetView = shareBetView;
        this.shareBetViewWrapper = shareBetViewWrapper;
        this.shareButton = shareButton;
        this.shareButtonImageView = shareButtonImageView;
        this.shareButtonProgressBar = shareButtonProgressBar;
        this.shareButtonTextView = shareButtonTextView;
        this.tabFailImageView = tabFailImageView;
        this.tabWaitImageView = tabWaitImageView;
        this.tabWinImageView = tabWinImageView;
        this.withBetAmountSwitchCompat = withBetAmountSwitchCompat;
        this.withBetAmountTextView = withBetAmountTextView;
    }

    /**
     * The covariant CoordinatorLayout return type lets callers use CoordinatorLayout methods on
     * the root without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
