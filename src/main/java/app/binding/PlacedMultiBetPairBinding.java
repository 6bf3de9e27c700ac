/*
 * Binds a layout whose root is itself a PlacedMultiBet containing two more PlacedMultiBet views,
 * first_bet and second_bet. inflate builds the layout and passes its root to bind, which finds
 * both children by id and throws with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import com.welteza.app.uiCore.widget.PlacedMultiBet;

import androidx.viewbinding.ViewBinding;

public final class PlacedMultiBetPairBinding implements ViewBinding {

    /**
     * The root has the same type as the two children and is cast to it in bind.
     */
    @androidx.annotation.NonNull
    public final PlacedMultiBet rootView;

    @androidx.annotation.NonNull
    public final PlacedMultiBet firstBet;

    @NonNull
    public final PlacedMultiBet secondBet;

    public PlacedMultiBetPairBinding(
            @androidx.annotation.NonNull PlacedMultiBet rootView,
            @androidx.annotation.NonNull PlacedMultiBet firstBet, @NonNull PlacedMultiBet secondBet) {
        this.rootView = rootView;
        this.firstBet = firstBet;
        this.secondBet = secondBet;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlacedMultiBetPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlacedMultiBetPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; attaching later via addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.placed_multi_bet_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlacedMultiBetPairBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run first_bet then second_bet; e.g. a layout with only first_bet fails on the
        // second lookup and the message names second_bet.
        missingId: {
            id = R.id.first_bet;
            PlacedMultiBet firstBet = rootView.findViewById(id);
            if (firstBet == null) {
                break missingId;
            }
            id = R.id.second_bet;
            PlacedMultiBet secondBet = rootView.findViewById(id);
            if (secondBet == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the inflated root is a
            // PlacedMultiBet.
            return new PlacedMultiBetPairBinding((PlacedMultiBet) rootView, firstBet, secondBet);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
