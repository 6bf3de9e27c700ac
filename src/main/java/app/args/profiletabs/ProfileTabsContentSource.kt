/*
 * Holder that exposes the remote options provider as the UserOptionsProvider type the collector
 * reads.
 */
package app.args.profiletabs

import app.options.RemoteUserOptionsProvider
import app.options.UserOptionsProvider

class ProfileTabsContentSource(profileTabsContentMapper: RemoteUserOptionsProvider) {

    val mapper: UserOptionsProvider = profileTabsContentMapper

}
