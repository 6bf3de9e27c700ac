/*
 * Binds a layout whose root is a PlacedOrdinarBet holding two more PlacedOrdinarBet views,
 * first_bet and second_bet. It follows the same shape as PlacedMultiBetPairBinding: inflate builds
 * the layout, and bind finds both children and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import com.welteza.app.uiCore.widget.PlacedOrdinarBet;

import androidx.viewbinding.ViewBinding;

public final class PlacedOrdinarBetPairBinding implements ViewBinding {

    /**
     * The root shares its type with the two children and is cast to it in bind.
     */
    @androidx.annotation.NonNull
    public final PlacedOrdinarBet rootView;

    @androidx.annotation.NonNull
    public final PlacedOrdinarBet firstBet;

    @NonNull
    public final PlacedOrdinarBet secondBet;

    public PlacedOrdinarBetPairBinding(
            @androidx.annotation.NonNull PlacedOrdinarBet rootView,
            @androidx.annotation.NonNull PlacedOrdinarBet firstBet, @NonNull PlacedOrdinarBet secondBet) {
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
    public static PlacedOrdinarBetPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlacedOrdinarBetPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.placed_ordinar_bet_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlacedOrdinarBetPairBinding bind(@NonNull View rootView) {
        int id;
        // If first_bet is present but second_bet is not, id is left at R.id.second_bet and that
        // name goes into the message.
        missingId: {
            id = R.id.first_bet;
            PlacedOrdinarBet firstBet = rootView.findViewById(id);
            if (firstBet == null) {
                break missingId;
            }
            id = R.id.second_bet;
            PlacedOrdinarBet secondBet = rootView.findViewById(id);
            if (secondBet == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the inflated root is a
            // PlacedOrdinarBet.
            return new PlacedOrdinarBetPairBinding((PlacedOrdinarBet) rootView, firstBet, secondBet);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
