/*
 * Inflates or binds a card item that nests a second CardView, giving each card its own icon and
 * title. Both inflate overloads inflate the double_card_item layout unattached, optionally add it
 * to a parent, and then hand it to bind. bind looks up the five required children in a fixed order
 * and either returns a binding or throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DoubleCardItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatTextView secondTitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * icon and secondIcon share a type, as do title and secondTitle and the two CardViews, so
     * arguments passed in the wrong order still compile.
     */
    public DoubleCardItemBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title,
            @NonNull CardView secondCard,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView secondTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.secondCard = secondCard;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DoubleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller owns placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoubleCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the card itself. When parent is non-null
        // it still supplies layout params for the root.
        View root = inflater.inflate(R.layout.double_card_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. Adding happens before bind,
            // so a failed lookup leaves the root already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleCardItemBinding bind(@NonNull View rootView) {
        // Lookups run in the order icon, title, second_card, second_icon, second_title, and the
        // first null stops the block. For example, if second_card and second_title are both
        // absent, id holds R.id.second_card and only that name appears in the message.
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.second_card;
            CardView secondCard = rootView.findViewById(id);
            if (secondCard == null) {
                break missingId;
            }
            id = R.id.second_icon;
            AppCompatImageView secondIcon = rootView.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.second_title;
            AppCompatTextView secondTitle = rootView.findViewById(id);
            if (secondTitle == null) {
                break missingId;
            }
            // The root is cast to CardView and throws ClassCastException if the view passed in is
            // another type.
            return new DoubleCardItemBinding((CardView) rootView, icon, title, secondCard, secondIcon, secondTitle);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
