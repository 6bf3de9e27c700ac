/*
 * Receives the Banner passed with each reported banner click.
 */
package app.ui.callbacks2

import com.welteza.app.model.Banner

interface BannerListener {
    fun onBannerClicked(banner: Banner)
}
