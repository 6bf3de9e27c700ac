package app.binding;

import android.view.View;

import com.welteza.app.uiCore.widget.PlacedOrdinarBet;

import androidx.viewbinding.ViewBinding;

/**
 * Root and firstBet are both PlacedOrdinarBet. getRoot returns rootView, and firstBet is a
 * separate stored reference.
 */
public final class PlacedOrdinarBetPairBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final PlacedOrdinarBet rootView;

    @androidx.annotation.NonNull
    public final PlacedOrdinarBet firstBet;

    public PlacedOrdinarBetPairBinding(
            @androidx.annotation.NonNull PlacedOrdinarBet rootView,
            @androidx.annotation.NonNull PlacedOrdinarBet firstBet) {
        this.rootView = rootView;
        this.firstBet = firstBet;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
