package coupon

import android.view.View
import com.welteza.app.model.navCmd.DalteVanDialogNavCmd

class DalteVanClickListener(private val dialog: CouponFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // Passes the coupon screen id as the origin of the settings dialog.
        dialog.viewModel.navigate(DalteVanDialogNavCmd(CouponViewModel.SCREEN))
    }

}
