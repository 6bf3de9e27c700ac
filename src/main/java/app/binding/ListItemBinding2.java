/*
 * Inflates or binds the list_item_2 layout: a ConstraintLayout root with an icon, title and
 * subtitle texts, and a nested RecyclerView. Both inflate overloads inflate unattached, optionally
 * add the root to parent, and call bind. bind resolves the four children in a fixed order and
 * throws NullPointerException with the resource name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding2 implements ViewBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * rootView is the fourth argument, not the first, and titleText and subtitleText share a type,
     * so arguments given in the wrong order still compile.
     */
    public ListItemBinding2(
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching. The root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout itself, which bind and the
        // cast below require.
        View root = inflater.inflate(R.layout.list_item_2, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here. Attaching also comes before
            // bind, so a failed lookup leaves the root attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull View rootView) {
        // id is reassigned before every lookup and read only after a break. For example, with
        // recycler_view missing, the three earlier views resolve, id ends as R.id.recycler_view,
        // and that name is reported.
        int id;
        missingId: {
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The ConstraintLayout cast throws ClassCastException for any other root type.
            return new ListItemBinding2(iconImage, titleText, subtitleText, (ConstraintLayout) rootView, recyclerView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
