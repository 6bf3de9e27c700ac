package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.MatchStakeView;

/**
 * Exposes the root, typed as a plain View, and the horizontal scroll view. getRoot returns the
 * root as passed.
 */
public final class MatchStakesScrollBinding implements ViewBinding {

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final View rootView;

    /**
     * The root comes first, then ten MatchStakeView arguments. scrollView is the twelfth and last
     * argument.
     */
    public MatchStakesScrollBinding(
            @NonNull View rootView,
            @NonNull MatchStakeView stakeView1,
            @NonNull MatchStakeView stakeView2,
            @NonNull MatchStakeView stakeView3,
            @NonNull MatchStakeView stakeView4,
            @NonNull MatchStakeView stakeView5,
            @NonNull MatchStakeView stakeView6,
            @NonNull MatchStakeView stakeView7,
            @NonNull MatchStakeView stakeView8,
            @NonNull MatchStakeView stakeView9,
            @NonNull MatchStakeView stakeView10,
            @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
