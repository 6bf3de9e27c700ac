/*
 * Reads two typed Serializable values by fixed keys: one from an Intent extra as a Screen, and one
 * from a Bundle as a CouponDialogBundle. Both use the overloads that take the expected class.
 */
package coupon;

import android.content.Intent;
import android.os.Bundle;

import com.welteza.app.model.CouponDialogBundle;
import com.welteza.app.model.Screen;

import java.io.Serializable;

public final class ScreenExtras {

    public static Serializable getShareBetFromScreen(Intent intent) {
        return intent.getSerializableExtra("FenriNorActivity_from_screen", Screen.class);
    }

    public static Serializable getCouponDialogBundle(Bundle bundle) {
        return bundle.getSerializable("COUPON_DIALOG_BUNDLE", CouponDialogBundle.class);
    }
}
