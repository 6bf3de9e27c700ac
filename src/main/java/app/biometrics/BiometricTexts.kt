/*
 * Builds two button models from one string resource, one clickable and one loading.
 * EnableBiometricsViewModel.state picks between them from isLoading.
 */
package app.biometrics

import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R

class BiometricTexts {

    val enableActionText: LoadingButtonModel
    val enableActionTextAlt: LoadingButtonModel

    init {
        enableActionText = LoadingButtonModel.LoadingButtonModelFactory.clickableOfResource(R.string.quick_login_enable_biometrics_action)
        enableActionTextAlt = LoadingButtonModel.LoadingButtonModelFactory.loadingOfResource(R.string.quick_login_enable_biometrics_action)
    }
}
