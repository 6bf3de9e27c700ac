// Stand-in for the ExpandableLayout widget (net.cachapa.expandablelayout), a library no registry
// serves here. A FrameLayout that shows or hides its content, animating its height when asked.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    /**
     * The layout starts expanded and the constructors read no el_expanded, el_duration or
     * orientation attributes, so it always animates height. The library starts collapsed unless
     * el_expanded is set.
     */
    private boolean expanded = true;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void toggle() {
        setExpanded(!expanded, true);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == expanded && (animator == null || !animator.isRunning())) {
            // Nothing changes, as in the library, where a collapsed layout shows nothing even when made visible.
            if (!expand) setVisibility(View.GONE);
            return;
        }
        if (animator != null) animator.cancel();
        expanded = expand;
        if (!animate || !isLaidOut()) {
            setVisibility(expand ? View.VISIBLE : View.GONE);
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && expand && lp.height == 0) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(lp);
            }
            return;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(((View) getParent()).getWidth(), MeasureSpec.AT_MOST);
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int from = getVisibility() == View.VISIBLE ? getHeight() : 0;
        int to = expand ? getMeasuredHeight() : 0;
        setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = (int) a.getAnimatedValue();
            setLayoutParams(lp);
            if (a.getAnimatedFraction() >= 1f) {
                if (!expanded) setVisibility(View.GONE);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(lp);
            }
        });
        animator.start();
    }
}
