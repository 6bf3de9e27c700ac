/*
 * Click handler that opens photo selection from the selfie view model, passing the currently
 * chosen file, which may be null.
 */
package app.ui.selfieFlow

import android.view.View
import com.welteza.app.model.navCmd.SelectPhotoNavCmd
import com.welteza.app.ui.identificationFlow.selfie.IdentificationSelfieFragment

class SelfieSelectPhotoClick(private val fragment: IdentificationSelfieFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment.getSelfieViewModel()) {
            navigate(SelectPhotoNavCmd(selectedFile.value, 6556))
        }
    }
}
