/*
 * Binds one chest card from a view that is already inflated. bind looks up the inner card, the
 * title and the subtitle by id, and throws naming the first one it cannot find. On success it
 * casts the root to CardView and stores it with the three views. No inflate is offered, so callers
 * must bind an existing view.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of one card of the chest screen, included twice in its layout.
 */
public final class ItemSbaChestCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Found under the id root_card beneath the given root. Because findViewById also checks the
     * root itself, this field and rootView are the same object if the root carries that id.
     */
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    private ItemSbaChestCardBinding(@NonNull CardView rootView, @NonNull CardView rootCard, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView subtitleTextView) {
        this.rootView = rootView;
        this.rootCard = rootCard;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSbaChestCardBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // A null from any lookup breaks out here. With both title and subtitle absent,
        // title_text_view is reported because it is checked first.
        missingId: {
            id = R.id.root_card;
            CardView rootCard = rootView.findViewById(id);
            if (rootCard == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.subtitle_text_view;
            AppCompatTextView subtitleTextView = rootView.findViewById(id);
            if (subtitleTextView == null) {
                break missingId;
            }
            // The root is cast to CardView only after all three lookups pass; a root of another
            // type throws a ClassCastException here.
            return new ItemSbaChestCardBinding((CardView) rootView, rootCard, titleTextView, subtitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
