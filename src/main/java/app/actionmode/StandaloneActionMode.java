/*
 * Runs an action mode whose title, subtitle and custom view live on an ActionBarContextView, while
 * menu events go to the ActionMode.Callback passed in. The MenuBuilder made in the constructor
 * reports item selections and mode changes back through the MenuBuilder.Callback methods, which
 * pass them on as onActionItemClicked and onPrepareActionMode. The finish method reports
 * onDestroyActionMode to the callback only the first time it runs.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public final class StandaloneActionMode extends ActionMode implements MenuBuilder.Callback {

    public final Context context;
    public final ActionBarContextView contextView;
    public final ActionMode.Callback callback;
    public final MenuBuilder menu;
    /**
     * Set by finish so that onDestroyActionMode reaches the callback at most once; invalidate and
     * menu events still reach the callback afterwards.
     */
    public boolean finished;

    public StandaloneActionMode(Context context, ActionBarContextView view, Callback callback) {
        this.context = context;
        this.contextView = view;
        this.callback = callback;
        // configure the menu and route its callbacks to this mode
        MenuBuilder menuBuilder = new MenuBuilder(view.getContext());
        menuBuilder.l = 1;
        this.menu = menuBuilder;
        this.menu.e = this;
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        // The string resource is resolved with the context given to the constructor, while the
        // menu and the inflater use the context view's own context.
        setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Only a weak reference is kept, so getCustomView can return null once nothing else holds
        // the view; passing null clears the reference.
        this.customViewRef = (view != null) ? new WeakReference<>(view) : null;
    }

    public WeakReference<View> customViewRef;

    @Override
    public View getCustomView() {
        return (customViewRef != null) ? customViewRef.get() : null;
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public void finish() {
        // A second call returns here without notifying the callback again.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public void invalidate() {
        // Hands the same menu instance back to the callback so it can update its items in place.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(@NonNull MenuBuilder menu) {
        // The callback updates the menu first, and only then is the presenter on the context view
        // called; when that presenter is null, only the callback runs.
        invalidate();
        ActionMenuPresenter presenter = contextView.d;
        if (presenter != null) {
            presenter.n();
        }
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on each call, bound to the context view's context.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.s;
    }
}
