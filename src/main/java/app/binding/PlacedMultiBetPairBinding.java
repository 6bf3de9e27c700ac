package app.binding;

import android.view.View;

import com.welteza.app.uiCore.widget.PlacedMultiBet;

import androidx.viewbinding.ViewBinding;

/**
 * Root and firstBet are both PlacedMultiBet. getRoot returns rootView, while firstBet is kept as a
 * separate reference.
 */
public final class PlacedMultiBetPairBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final PlacedMultiBet rootView;

    @androidx.annotation.NonNull
    public final PlacedMultiBet firstBet;

    public PlacedMultiBetPairBinding(
            @androidx.annotation.NonNull PlacedMultiBet rootView,
            @androidx.annotation.NonNull PlacedMultiBet firstBet) {
        this.rootView = rootView;
        this.firstBet = firstBet;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
