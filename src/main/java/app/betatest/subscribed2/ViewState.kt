/*
 * Data the subscribed beta-test screen renders: a display name and two link-visibility flags.
 */
package app.betatest.subscribed2

import com.welteza.app.model.textWrapper.TextWrapper

class ViewState(
    val nameTW: TextWrapper,
    val hasContactDevelopers: Boolean,
    val hasSubscribeToUpdates: Boolean,
)
