package coupon;

import android.view.View;

/**
 * Clicking changes nothing on the view or in any state.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The click is ignored; only the static field is read.
        int initFlag = CouponFragment.initFlag;
    }
}
