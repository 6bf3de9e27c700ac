/*
 * Binds the line screen: a content list, a toolbar container, a scroll view holding the filters
 * and seven time filter chips. inflate builds the tree from R.layout.line and passes its root to
 * bind, which looks up all ten views in a fixed order and stops at the first one missing. The
 * failure is reported as a NullPointerException carrying the resource name of that view's id, so
 * only the first absent view is ever named.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.FilterChip;

/**
 * Holds the views of the line layout.
 */
public final class LineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView contentRecyclerView;

    /**
     * Each of the seven time chips is a separate required field; adding or removing one means
     * changing the field, the constructor, the lookup in bind and the constructor call together.
     */
    @NonNull
    public final FilterChip time3dFilterChip;

    @NonNull
    public final FilterChip time2hFilterChip;

    @NonNull
    public final FilterChip time6hFilterChip;

    @NonNull
    public final FilterChip time12hFilterChip;

    @NonNull
    public final FilterChip time24hFilterChip;

    @NonNull
    public final FilterChip timeWeekFilterChip;

    @NonNull
    public final FilterChip timeTodayFilterChip;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final NestedScrollView filtersHorizontalScrollView;

    /**
     * Argument order must match the order of the call at the end of bind exactly, since the seven
     * chips share one type and a swap would not fail to compile.
     */
    private LineBinding(@NonNull View rootView, @NonNull RecyclerView contentRecyclerView, @NonNull FilterChip time3dFilterChip, @NonNull FilterChip time2hFilterChip, @NonNull FilterChip time6hFilterChip, @NonNull FilterChip time12hFilterChip, @NonNull FilterChip time24hFilterChip, @NonNull FilterChip timeWeekFilterChip, @NonNull FilterChip timeTodayFilterChip, @NonNull FrameLayout toolbarContainer, @NonNull NestedScrollView filtersHorizontalScrollView) {
        this.rootView = rootView;
        this.contentRecyclerView = contentRecyclerView;
        this.time3dFilterChip = time3dFilterChip;
        this.time2hFilterChip = time2hFilterChip;
        this.time6hFilterChip = time6hFilterChip;
        this.time12hFilterChip = time12hFilterChip;
        this.time24hFilterChip = time24hFilterChip;
        this.timeWeekFilterChip = timeWeekFilterChip;
        this.timeTodayFilterChip = timeTodayFilterChip;
        this.toolbarContainer = toolbarContainer;
        this.filtersHorizontalScrollView = filtersHorizontalScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root keeps no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in the inflater call and done afterwards by addView only on
        // request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // The labeled block lets every failed lookup jump straight past the return to the throw
        // below, with id still set to the id that failed. For example, if the layout lacks
        // time_6h_filter_chip, the first three lookups succeed, the fourth breaks out, and the
        // message names time_6h_filter_chip.
        missingId: {
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            id = R.id.time_3d_filter_chip;
            FilterChip time3dFilterChip = rootView.findViewById(id);
            if (time3dFilterChip == null) {
                break missingId;
            }
            id = R.id.time_2h_filter_chip;
            FilterChip time2hFilterChip = rootView.findViewById(id);
            if (time2hFilterChip == null) {
                break missingId;
            }
            id = R.id.time_6h_filter_chip;
            FilterChip time6hFilterChip = rootView.findViewById(id);
            if (time6hFilterChip == null) {
                break missingId;
            }
            id = R.id.time_12h_filter_chip;
            FilterChip time12hFilterChip = rootView.findViewById(id);
            if (time12hFilterChip == null) {
                break missingId;
            }
            id = R.id.time_24h_filter_chip;
            FilterChip time24hFilterChip = rootView.findViewById(id);
            if (time24hFilterChip == null) {
                break missingId;
            }
            id = R.id.time_week_filter_chip;
            FilterChip timeWeekFilterChip = rootView.findViewById(id);
            if (timeWeekFilterChip == null) {
                break missingId;
            }
            id = R.id.time_today_filter_chip;
            FilterChip timeTodayFilterChip = rootView.findViewById(id);
            if (timeTodayFilterChip == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.filters_horizontal_scroll_view;
            // The last lookup; the order here decides which view is named when several are missing
            // at once.
            NestedScrollView filtersHorizontalScrollView = rootView.findViewById(id);
            if (filtersHorizontalScrollView == null) {
                break missingId;
            }
            // Reached only when all ten lookups found a view, so no field of the new binding is
            // null.
            return new LineBinding(rootView, contentRecyclerView, time3dFilterChip, time2hFilterChip, time6hFilterChip, time12hFilterChip, time24hFilterChip, timeWeekFilterChip, timeTodayFilterChip, toolbarContainer, filtersHorizontalScrollView);
        }
        // Only reached by a break, so id always holds a real lookup id at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
