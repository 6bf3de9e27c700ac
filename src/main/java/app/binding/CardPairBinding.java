/*
 * Gives typed access to the card_pair layout, whose root and inner_card are both CardView, plus an
 * icon image. inflate builds the layout and passes its root to bind, which looks up icon then
 * inner_card and throws for the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView innerCard;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Parameter order differs from field order: icon comes first, then the root, then the inner
     * card. Two arguments share the CardView type, so a swap would still compile.
     */
    public CardPairBinding(
            @NonNull AppCompatImageView icon,
            @NonNull CardView rootView,
            @NonNull CardView innerCard) {
        this.rootView = rootView;
        this.innerCard = innerCard;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToParent false so the parent only supplies layout params; attaching is done
        // below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.card_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.inner_card;
            CardView innerCard = rootView.findViewById(id);
            if (innerCard == null) {
                break missingId;
            }
            // The root itself must be a CardView or this cast throws ClassCastException.
            return new CardPairBinding(icon, (CardView) rootView, innerCard);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
