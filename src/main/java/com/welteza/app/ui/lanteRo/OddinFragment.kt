/*
 * Supplies the web game screen with an OddinViewModel, a navigation bundle read from its screen
 * arguments, the oddin title string and the ODDIN screen id. It overrides loadWebGame with an
 * empty body.
 */
package com.welteza.app.ui.lanteRo

import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.lantero.OddinArgs
import app.lantero.OddinViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.webgame.WebGameFragment
import app.webgame.WGViewModel

class OddinFragment : WebGameFragment() {

    /**
     * Resolves an OddinViewModel but exposes it as the base WGViewModel.
     */
    override val webGameViewModel: WGViewModel by viewModel<OddinViewModel>()
    /**
     * Parsed from screenArguments only once, on first access, by getNavBundle.
     */
    private val args by lazy { OddinArgs.fromBundle(screenArguments) }

    override fun getNavBundle(): MainNavCmdBundle {
        return args.mainNavCmdBundle
    }

    override fun getDefaultToolbarTitle(): TextWrapper {
        return R.string.oddin.toTextWrapper()
    }

    override fun loadWebGame() {
        // nothing
    }

    override fun getScreen() = Screen.ODDIN
}
