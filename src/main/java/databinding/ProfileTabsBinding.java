/*
 * Binds the profile_tabs screen: a tab strip, a ViewPager2, a divider and a toolbar container
 * inside a ConstraintLayout root. inflate builds the tree from R.layout.profile_tabs and passes
 * the root to bind, which casts the root first and then looks up the four child views in order. A
 * missing child ends in a NullPointerException naming its id, while a root of the wrong type fails
 * earlier with ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.kz.R;

/**
 * Holds the views of the profile_tabs layout.
 */
public final class ProfileTabsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Holds the same object as rootView, typed as ConstraintLayout; it is not looked up by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout toolbarContainer;

    private ProfileTabsBinding(@NonNull View rootView, @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root carries no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater; addView below adds the root only when asked,
        // and needs a non-null parent then.
        View root = inflater.inflate(R.layout.profile_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileTabsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // A failed lookup breaks out of this block to the throw, with id still naming the view
        // that was not found.
        missingId: {
            // The cast comes before any lookup and is not guarded by the labeled block, so a
            // non-ConstraintLayout root throws ClassCastException rather than the missing-view
            // message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // rootView and contentLayout are passed as the same object under two types.
            return new ProfileTabsBinding(rootView, contentLayout, divider, viewPager, tabLayout, toolbarContainer);
        }
        // Turns the failed id into its resource name; for example, a layout without tab_layout
        // gets a message naming tab_layout after divider and view_pager were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
