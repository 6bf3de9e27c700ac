/*
 * Builds the views of a history details dialog: date and number texts, a recycler view for events,
 * and a close image. inflate creates the layout from resources and hands its root to bind. bind
 * finds the four children by id and either returns a binding or throws an exception naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the dialog_history_details layout.
 */
public final class DialogHistoryDetailsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final AppCompatTextView numberTextView;

    @NonNull
    public final RecyclerView eventsRecyclerView;

    @NonNull
    public final AppCompatImageView closeImageView;

    private DialogHistoryDetailsBinding(@NonNull View rootView, @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView numberTextView, @NonNull RecyclerView eventsRecyclerView, @NonNull AppCompatImageView closeImageView) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.numberTextView = numberTextView;
        this.eventsRecyclerView = eventsRecyclerView;
        this.closeImageView = closeImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to resolve the root's layout parameters
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here so that inflate returns the layout's own
        // root, which bind needs; passing true would return parent instead. parent still supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.dialog_history_details, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHistoryDetailsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // A null lookup jumps past the return to the throw, carrying the failed id. For example,
        // if number_text_view is absent, the message names it even though date_text_view was
        // found.
        missingId: {
            id = R.id.date_text_view;
            AppCompatTextView dateTextView = rootView.findViewById(id);
            if (dateTextView == null) {
                break missingId;
            }
            id = R.id.number_text_view;
            AppCompatTextView numberTextView = rootView.findViewById(id);
            if (numberTextView == null) {
                break missingId;
            }
            id = R.id.events_recycler_view;
            RecyclerView eventsRecyclerView = rootView.findViewById(id);
            if (eventsRecyclerView == null) {
                break missingId;
            }
            id = R.id.close_image_view;
            AppCompatImageView closeImageView = rootView.findViewById(id);
            if (closeImageView == null) {
                break missingId;
            }
            return new DialogHistoryDetailsBinding(rootView, dateTextView, numberTextView, eventsRecyclerView, closeImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
