/*
 * Shows the twain sport web game screen on top of WebGameFragment, with a title from a string
 * resource and the OTHER screen id. The nav bundle comes from arguments parsed on first use, and
 * the game's view model is TwainSportViewModel from Koin.
 */
package com.welteza.app.ui.twainSportFlow

import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import twainsport.TwainSportFragmentArgs
import twainsport.TwainSportViewModel
import app.webgame.WebGameFragment

class TwainSportFragment : WebGameFragment() {

    override fun getDefaultToolbarTitle(): TextWrapper = R.string.twain_sport.toTextWrapper()

    override fun getScreen(): Screen = OtherScreens.TWAIN_SPORT

    override fun getNavBundle(): MainNavCmdBundle {
        return args.getMainNavCmdBundle()
    }

    /**
     * Parsed lazily, so screenArguments is only read when getNavBundle first needs it.
     */
    private val args by lazy {
        TwainSportFragmentArgs.fromBundle(screenArguments)
    }
    private val viewModel: TwainSportViewModel by viewModel()

    /**
     * The getter hands the base class the same lazily resolved view model instance each time.
     */
    override val webGameViewModel get() = viewModel

    override fun loadWebGame() {}
}
