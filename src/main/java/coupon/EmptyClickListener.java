package coupon;

import android.view.View;

/**
 * Clicking changes nothing on the view or in any state.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The click is ignored: setting the listener makes the view take the clicks, so they
        // don't reach the views under it.
    }
}
