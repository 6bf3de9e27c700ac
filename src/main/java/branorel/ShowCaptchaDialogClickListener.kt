/*
 * On click, builds a captcha provider for the app's mobile service type and starts verification,
 * with results sent to a CaptchaResultCallback bound to the same fragment. For any other service
 * type, a default dialog message says that no captcha service is available.
 */
package branorel

import android.view.View
import captcha2.GoogleCaptchaProvider
import captcha2.HuaweiCaptchaProvider
import com.welteza.app.BaseApplication
import com.welteza.app.kz.R
import com.welteza.app.model.MobileServiceType
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class ShowCaptchaDialogClickListener(val fragment: BranoRelFragment): (View) -> Unit {

    override fun invoke(view: View) {
        // requireContext throws if the fragment is not attached, so this must run while it is.
        val context = fragment.requireContext()
        val captchaProvider = when (BaseApplication.mobileServiceType) {
            MobileServiceType.GooglePlayServices -> GoogleCaptchaProvider(context)
            MobileServiceType.HuaweiMobileServices -> HuaweiCaptchaProvider(context)
            else -> null
        }

        // A null provider means the service type is neither Google nor Huawei.
        if (captchaProvider != null) {
            captchaProvider.verify(CaptchaResultCallback(fragment))
        } else {
            fragment.testViewModel.postUiMessage(UIMessage.defaultDialogMessage(R.string.err_no_any_captcha_services))
        }
    }
}
