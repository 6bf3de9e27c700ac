/*
 * Sealed base pairing a ProfileTab with its title string resource.
 */
package app.profile.tabs

import androidx.annotation.StringRes
import com.welteza.app.model.ProfileTab
import adapter.PageItem
sealed class ProfileTabItem(
    val profileTab: ProfileTab,
    @StringRes val titleResId: Int,
) : PageItem()
