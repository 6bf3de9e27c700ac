/*
 * Holds the views of one coupon row: match, stake and date texts, remove and constraint controls,
 * two progress bars and a tintable sport icon. Other code finds these views itself and hands all
 * of them to the public constructor, which only stores them. getRoot returns the root typed as
 * ConstraintLayout, so callers get layout methods without a cast.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.TintableImageView;

/**
 * Holds the views of one coupon item, found by the code that builds it and passed in here.
 */
public final class CouponItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept apart from removeProgressBar: both are ProgressBar, so passing them in swapped order
     * compiles and shows progress on the wrong action.
     */
    @NonNull
    public final ProgressBar addingProgressBar;

    @NonNull
    public final View constraintButton;

    @NonNull
    public final AppCompatImageView constraintImageView;

    @NonNull
    public final AppCompatTextView constraintTextView;

    @NonNull
    public final AppCompatTextView currentStakeValueTextView;

    @NonNull
    public final AppCompatImageView extraConditionImageView;

    @NonNull
    public final AppCompatTextView extraConditionTextView;

    @NonNull
    public final AppCompatTextView matchDateTextView;

    @NonNull
    public final AppCompatTextView matchNameTextView;

    @NonNull
    public final AppCompatTextView previousStakeValueTextView;

    @NonNull
    public final AppCompatImageView removeButton;

    @NonNull
    public final ProgressBar removeProgressBar;

    /**
     * A ConstraintLayout separate from rootView; both share a type and sit first and fourteenth in
     * the constructor, so a swap is not caught by the compiler.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final View specialView;

    @NonNull
    public final TintableImageView sportImageView;

    @NonNull
    public final AppCompatTextView stakeNameTextView;

    /**
     * Arguments are taken positionally and stored as given, in the same order as the fields above;
     * nothing here checks for null or for views of the wrong layout.
     */
    public CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar addingProgressBar, @NonNull View constraintButton, @NonNull AppCompatImageView constraintImageView, @NonNull AppCompatTextView constraintTextView, @NonNull AppCompatTextView currentStakeValueTextView, @NonNull AppCompatImageView extraConditionImageView, @NonNull AppCompatTextView extraConditionTextView, @NonNull AppCompatTextView matchDateTextView, @NonNull AppCompatTextView matchNameTextView, @NonNull AppCompatTextView previousStakeValueTextView, @NonNull AppCompatImageView removeButton, @NonNull ProgressBar removeProgressBar, @NonNull ConstraintLayout rootContainer, @NonNull View specialView, @NonNull TintableImageView sportImageView, @NonNull AppCompatTextView stakeNameTextView) {
        this.rootView = rootView;
        this.addingProgressBar = addingProgressBar;
        this.constraintButton = constraintButton;
        this.constraintImageView = constraintImageView;
        this.constraintTextView = constraintTextView;
        this.currentStakeValueTextView = currentStakeValueTextView;
        this.extraConditionImageView = extraConditionImageView;
        this.extraConditionTextView = extraConditionTextView;
        this.matchDateTextView = matchDateTextView;
        this.matchNameTextView = matchNameTextView;
        this.previousStakeValueTextView = previousStakeValueTextView;
        this.removeButton = removeButton;
        this.removeProgressBar = removeProgressBar;
        this.rootContainer = rootContainer;
        this.specialView = specialView;
        this.sportImageView = sportImageView;
        this.stakeNameTextView = stakeNameTextView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, which Java allows for overriding
     * methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
