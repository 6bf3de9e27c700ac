/*
 * Holds ten MatchStakeView references plus a HorizontalScrollView and a root typed as plain View.
 * Instances come only from the constructor, which stores the views and numbers the fields from
 * zero, while its parameters count from one.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.MatchStakeView;

public final class MatchStakesScrollBinding implements ViewBinding {

    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Typed as View, so getRoot needs no widening, but callers must cast to use layout-specific
     * methods.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final MatchStakeView stake0View;

    @NonNull
    public final MatchStakeView stake1View;

    @NonNull
    public final MatchStakeView stake2View;

    @NonNull
    public final MatchStakeView stake3View;

    @NonNull
    public final MatchStakeView stake4View;

    @NonNull
    public final MatchStakeView stake5View;

    @NonNull
    public final MatchStakeView stake6View;

    @NonNull
    public final MatchStakeView stake7View;

    @NonNull
    public final MatchStakeView stake8View;

    @NonNull
    public final MatchStakeView stake9View;

    /**
     * Parameter n is stored in field stake(n-1)View. For example, stakeView1 goes to stake0View
     * and stakeView10 goes to stake9View. All ten share a type, so order errors are not caught by
     * the compiler.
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
        this.stake0View = stakeView1;
        this.stake1View = stakeView2;
        this.stake2View = stakeView3;
        this.stake3View = stakeView4;
        this.stake4View = stakeView5;
        this.stake5View = stakeView6;
        this.stake6View = stakeView7;
        this.stake7View = stakeView8;
        this.stake8View = stakeView9;
        this.stake9View = stakeView10;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
