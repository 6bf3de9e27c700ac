/*
 * Binds the tabs layout. inflate builds the tree and passes the FrameLayout root to bind. bind
 * resolves twenty-four child ids in a fixed order, throws on the first one absent, and otherwise
 * hands all of them to the constructor. The children are eight ConstraintLayout tabs, each paired
 * with an AppCompatRadioButton, plus three horizontal scroll views, a ConstraintLayout Group, a
 * switch, a text label and two frame containers. Every reference is final and set once, so the
 * binding always points at the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class TabsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Takes twenty-five positional arguments: the root first, then the views in the same order
     * bind finds them. Many neighbours share a type (eight ConstraintLayout tabs, eight radio
     * buttons, three scroll views, three FrameLayouts counting the root), so a call that swaps two
     * of them compiles but wires the wrong views.
     */
    public TabsBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout tabAll,
            @NonNull AppCompatRadioButton radioAll, @NonNull ConstraintLayout tabLive,
            @NonNull AppCompatRadioButton radioLive, @NonNull HorizontalScrollView scrollTop,
            @NonNull ConstraintLayout tabResults, @NonNull AppCompatRadioButton radioResults,
            @NonNull ConstraintLayout tabStats, @NonNull AppCompatRadioButton radioStats,
            @NonNull ConstraintLayout tabNews, @NonNull AppCompatRadioButton radioNews,
            @NonNull HorizontalScrollView scrollBottom, @NonNull Group group,
            @NonNull SwitchCompat toggle, @NonNull AppCompatTextView label,
            @NonNull ConstraintLayout tabFilter, @NonNull AppCompatRadioButton radioFilter,
            @NonNull HorizontalScrollView scrollFilter, @NonNull ConstraintLayout tabSort,
            @NonNull AppCompatRadioButton radioSort, @NonNull ConstraintLayout tabExtra,
            @NonNull AppCompatRadioButton radioExtra, @NonNull FrameLayout container, @NonNull FrameLayout toolbarContainer) {
        this.root = root;
        this.tabAll = tabAll;
        this.radioAll = radioAll;
        this.tabLive = tabLive;
        this.radioLive = radioLive;
        this.scrollTop = scrollTop;
        this.tabResults = tabResults;
        this.radioResults = radioResults;
        this.tabStats = tabStats;
        this.radioStats = radioStats;
        this.tabNews = tabNews;
        this.radioNews = radioNews;
        this.scrollBottom = scrollBottom;
        this.group = group;
        this.toggle = toggle;
        this.label = label;
        this.tabFilter = tabFilter;
        this.radioFilter = radioFilter;
        this.scrollFilter = scrollFilter;
        this.tabSort = tabSort;
        this.radioSort = radioSort;
        this.tabExtra = tabExtra;
        this.radioExtra = radioExtra;
        this.container = container;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final ConstraintLayout tabAll;

    @NonNull
    public final AppCompatRadioButton radioAll;

    @NonNull
    public final ConstraintLayout tabLive;

    @NonNull
    public final AppCompatRadioButton radioLive;

    /**
     * scrollTop, scrollBottom and scrollFilter are all HorizontalScrollView and are told apart
     * only by their ids.
     */
    @NonNull
    public final HorizontalScrollView scrollTop;

    @NonNull
    public final ConstraintLayout tabResults;

    @NonNull
    public final AppCompatRadioButton radioResults;

    @NonNull
    public final ConstraintLayout tabStats;

    @NonNull
    public final AppCompatRadioButton radioStats;

    @NonNull
    public final ConstraintLayout tabNews;

    @NonNull
    public final AppCompatRadioButton radioNews;

    @NonNull
    public final HorizontalScrollView scrollBottom;

    /**
     * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility
     * applies to the views it references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ConstraintLayout tabFilter;

    @NonNull
    public final AppCompatRadioButton radioFilter;

    @NonNull
    public final HorizontalScrollView scrollFilter;

    @NonNull
    public final ConstraintLayout tabSort;

    @NonNull
    public final AppCompatRadioButton radioSort;

    @NonNull
    public final ConstraintLayout tabExtra;

    @NonNull
    public final AppCompatRadioButton radioExtra;

    /**
     * container and toolbarContainer are both FrameLayouts like the root; they differ only by id,
     * so code that adds child views must choose the right field.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no layout params until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so parent only shapes layout params; attaching happens
        // below and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        int id;
        // id changes before each of the twenty-four lookups, so at a break it names the failing
        // view. Example: if every id through scroll_bottom is present but group is absent, twelve
        // lookups succeed, id is left at R.id.group, and the eleven later ids are never searched.
        missingId: {
            // Each tab container is looked up before its own radio button, so when both ids of a
            // pair are absent the tab id is the one reported.
            id = R.id.tab_all;
            ConstraintLayout tabAll = rootView.findViewById(id);
            if (tabAll == null) {
                break missingId;
            }
            id = R.id.radio_all;
            AppCompatRadioButton radioAll = rootView.findViewById(id);
            if (radioAll == null) {
                break missingId;
            }
            id = R.id.tab_live;
            ConstraintLayout tabLive = rootView.findViewById(id);
            if (tabLive == null) {
                break missingId;
            }
            id = R.id.radio_live;
            AppCompatRadioButton radioLive = rootView.findViewById(id);
            if (radioLive == null) {
                break missingId;
            }
            id = R.id.scroll_top;
            HorizontalScrollView scrollTop = rootView.findViewById(id);
            if (scrollTop == null) {
                break missingId;
            }
            id = R.id.tab_results;
            ConstraintLayout tabResults = rootView.findViewById(id);
            if (tabResults == null) {
                break missingId;
            }
            id = R.id.radio_results;
            AppCompatRadioButton radioResults = rootView.findViewById(id);
            if (radioResults == null) {
                break missingId;
            }
            id = R.id.tab_stats;
            ConstraintLayout tabStats = rootView.findViewById(id);
            if (tabStats == null) {
                break missingId;
            }
            id = R.id.radio_stats;
            AppCompatRadioButton radioStats = rootView.findViewById(id);
            if (radioStats == null) {
                break missingId;
            }
            id = R.id.tab_news;
            ConstraintLayout tabNews = rootView.findViewById(id);
            if (tabNews == null) {
                break missingId;
            }
            id = R.id.radio_news;
            AppCompatRadioButton radioNews = rootView.findViewById(id);
            if (radioNews == null) {
                break missingId;
            }
            id = R.id.scroll_bottom;
            HorizontalScrollView scrollBottom = rootView.findViewById(id);
            if (scrollBottom == null) {
                break missingId;
            }
            id = R.id.group;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }
            id = R.id.toggle;
            SwitchCompat toggle = rootView.findViewById(id);
            if (toggle == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = R.id.tab_filter;
            ConstraintLayout tabFilter = rootView.findViewById(id);
            if (tabFilter == null) {
                break missingId;
            }
            id = R.id.radio_filter;
            AppCompatRadioButton radioFilter = rootView.findViewById(id);
            if (radioFilter == null) {
                break missingId;
            }
            id = R.id.scroll_filter;
            HorizontalScrollView scrollFilter = rootView.findViewById(id);
            if (scrollFilter == null) {
                break missingId;
            }
            id = R.id.tab_sort;
            ConstraintLayout tabSort = rootView.findViewById(id);
            if (tabSort == null) {
                break missingId;
            }
            id = R.id.radio_sort;
            AppCompatRadioButton radioSort = rootView.findViewById(id);
            if (radioSort == null) {
                break missingId;
            }
            id = R.id.tab_extra;
            ConstraintLayout tabExtra = rootView.findViewById(id);
            if (tabExtra == null) {
                break missingId;
            }
            id = R.id.radio_extra;
            AppCompatRadioButton radioExtra = rootView.findViewById(id);
            if (radioExtra == null) {
                break missingId;
            }
            // findViewById also checks rootView itself, so if the root carries the container id,
            // container is the root.
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // The FrameLayout cast runs only after all lookups pass, so a root of another type
            // throws ClassCastException instead of the missing-view error. The arguments follow
            // the lookup order.
            return new TabsBinding((FrameLayout) rootView, tabAll, radioAll, tabLive, radioLive, scrollTop, tabResults, radioResults, tabStats, radioStats, tabNews, radioNews, scrollBottom, group, toggle, label, tabFilter, radioFilter, scrollFilter, tabSort, radioSort, tabExtra, radioExtra, container, toolbarContainer);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
