/*
 * Holds the views of a screen whose root is a SwipeRefreshLayout: an app bar with a toolbar and
 * several icons, a RecyclerView, a shadow view, a toolbar container, and two nested bindings used
 * as searchBar and emptyState. Only the constructor builds it, storing all thirteen arguments as
 * given. Callers reach the nested bindings' own views through those two fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class MainScreenBinding2 implements ViewBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView clearIcon;

    /**
     * A nested binding rather than a view. Its root must be read through that binding.
     */
    @NonNull
    public final LoginPromptBinding emptyState;

    @NonNull
    public final AppCompatImageView filterIcon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView and refreshLayout share a type and are stored separately. Callers may pass the same
     * instance for both.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatImageView searchIcon;

    /**
     * Holds a BalanceHeaderBinding under the name searchBar. Use it as typed.
     */
    @NonNull
    public final BalanceHeaderBinding searchBar;

    @NonNull
    public final View shadow;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * The four icon parameters share a type, as do rootView and refreshLayout, so any swap among
     * them compiles. Keep the order backIcon, filterIcon, searchIcon, clearIcon.
     */
    public MainScreenBinding2(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull RecyclerView recyclerView,
            @NonNull BalanceHeaderBinding searchBar,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView filterIcon,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatImageView clearIcon,
            @NonNull LoginPromptBinding emptyState,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull View shadow,
            @NonNull Toolbar toolbar,
            @NonNull FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.backIcon = backIcon;
        this.filterIcon = filterIcon;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.emptyState = emptyState;
        this.refreshLayout = refreshLayout;
        this.shadow = shadow;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
