/*
 * Binds the news_card layout: a ConstraintLayout root holding a CardView, an icon and a title
 * text. inflate builds the card and hands the root to bind. bind finds the three children in the
 * order card, icon, title and either returns the binding or throws a NullPointerException naming
 * the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a card with an icon and a title. */
public final class NewsCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    public NewsCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView card,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title
    ) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left out of the inflater call so that the returned view is the card's root
        // rather than the parent. addView attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.news_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsCardBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it identifies the missing view. If icon and
        // title are both absent, icon is named.
        int id;
        missingId: {
            id = R.id.card;
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }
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
            // The root is cast after the lookups, so a missing child is reported before a wrong
            // root type. A wrong root type throws ClassCastException.
            return new NewsCardBinding((ConstraintLayout) rootView, card, icon, title);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
