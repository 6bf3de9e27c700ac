/*
 * Holds the seven views of a favourite card, with a CardView root. Unlike the layout-backed
 * bindings, it has no inflate or bind: the caller finds the views itself and passes them to the
 * public constructor.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one item main favourite, found by the code that builds it and passed in here.
 */
public final class ItemMainFavouriteBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView champNameTextView;

    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final AppCompatTextView liveLabelTextView;

    /**
     * Stored separately from rootView, though both are CardView. The constructor does not check
     * whether they are the same object.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView sportImageView;

    @NonNull
    public final AppCompatTextView team1NameTextView;

    @NonNull
    public final AppCompatTextView team2NameTextView;

    public ItemMainFavouriteBinding(@NonNull CardView rootView, @NonNull AppCompatTextView champNameTextView, @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView liveLabelTextView, @NonNull CardView cardView, @NonNull AppCompatImageView sportImageView, @NonNull AppCompatTextView team1NameTextView, @NonNull AppCompatTextView team2NameTextView) {
        this.rootView = rootView;
        this.champNameTextView = champNameTextView;
        this.dateTextView = dateTextView;
        this.liveLabelTextView = liveLabelTextView;
        this.cardView = cardView;
        this.sportImageView = sportImageView;
        this.team1NameTextView = team1NameTextView;
        this.team2NameTextView = team2NameTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
