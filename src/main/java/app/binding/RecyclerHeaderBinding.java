/*
 * Binds the recycler_header layout: a ConstraintLayout root holding a header image, a title text
 * and a RecyclerView. inflate creates the root and passes it to bind. bind resolves the three ids
 * in order and throws naming the first missing one, so a holder always has all three views. All
 * fields are final and set once.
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

public final class RecyclerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView headerImage;

    /**
     * The parameter cancelImage fills headerImage, tvStub fills titleText and rvContainer fills
     * listView. The root is the third argument, so callers must keep this positional order.
     */
    public RecyclerHeaderBinding(@NonNull AppCompatImageView cancelImage, @NonNull AppCompatTextView tvStub,
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvContainer) {
        this.rootLayout = rootView;
        this.headerImage = cancelImage;
        this.listView = rvContainer;
        this.titleText = tvStub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation stays detached so that bind gets the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.recycler_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order here is header image, title, list. If the title and the list are both missing,
            // the title's id is the one reported.
            id = R.id.header_image;
            AppCompatImageView headerImage = rootView.findViewById(id);
            if (headerImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.list_view;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            // The arguments match the constructor's positions, with the cast root third. The cast
            // fails only after all lookups succeed.
            return new RecyclerHeaderBinding(headerImage, titleText, (ConstraintLayout) rootView, listView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
