package coupon

import android.view.View
import com.welteza.app.model.navCmd.CouponSettingsDialogNavCmd

class CouponSettingsClickListener(private val dialog: CouponFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // Passes the coupon screen id as the origin of the settings dialog.
        dialog.viewModel.navigate(CouponSettingsDialogNavCmd(CouponViewModel.SCREEN))
    }

}
