/*
 * Maps deep-link directions to navigation commands: each DeepLinkRoute pairs a direction string
 * with a lambda that reads the Uri and returns a command, or null. Most routes only parse the
 * opening format and pass its forceOther and fromBackStack flags on. The payment route also needs
 * a signed-in user and two query parameters. findHandler searches the base class's handlers list,
 * and three of its routes are copied into extraHandlers during construction.
 */
package app.deeplink

import android.app.Application
import android.net.Uri

import app.bet.parseTransactionType
import app.deeplink2.DeepLinkResolver
import app.deeplink2.DeepLinkRoute
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.mapping2.PaymentMapper

import com.welteza.app.kz.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.SupportContactsNavCmd
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.model.navCmd.LinkTvNavCmd
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.navCmd.TwainSportNavCmd

/**
 * The Application goes to the resolver base and serves the host resource lookups, while the
 * session and mapper serve only the payment route.
 */
class DeepLinkRouter(
    application: Application,
    val paymentMapper: PaymentMapper,
    val userRepository: UserSession,
) : DeepLinkResolver(application) {

    /**
     * Both host lists are read from resources once, when the router is built.
     */
    val fakeSiteHosts: List<String> = application.run {
        listOf(
            getString(R.string.deep_link_fake_site_host_2),
            getString(R.string.deep_link_fake_site_host_3)
        )
    }
    val realSiteHosts: List<String> = application.run {
        listOf(getString(R.string.deep_link_real_site_host_1))
    }

    val deepLinkHandlers: List<DeepLinkRoute> = listOf(
        DeepLinkRoute("sba") { uri ->
            val openingFormat = uri.parseOpeningFormat()
            ProfileNavCmd(
                profileTab = ProfileTab.SBA,
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkRoute("olimpTV") { uri ->
            val openingFormat = uri.parseOpeningFormat()
            LinkTvNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkRoute("ralriVik") { uri ->
            val openingFormat = uri.parseOpeningFormat()
            SupportContactsNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkRoute("drive") { uri ->
            val openingFormat = uri.parseOpeningFormat()
            DriveNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkRoute("euroDrive") { uri ->
            val openingFormat = uri.parseOpeningFormat()
            // euroDrive and newYearDrive build the same DriveNavCmd as drive, and only the
            // direction string differs.
            DriveNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkRoute("newYearDrive") { uri ->
            val openingFormat = uri.parseOpeningFormat()
            DriveNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkRoute("twainSport") { uri ->
            val openingFormat = uri.parseOpeningFormat()
            TwainSportNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkRoute("payment") { uri ->
            val user = userRepository.getUser()
            // With no user, the route returns null before any query parameter is read.
            if (user == null) null else {
                val openingFormat = uri.parseOpeningFormat()
                val id = uri.getQueryParam("id")
                val type = parseTransactionType(uri.getQueryParam("direction"))

                // An id that is absent or blank, or a direction that parses to no type, gives
                // null. buildPayment may also return null, and the safe call then yields null
                // instead of a command.
                if (id.isNullOrBlank() || type == null) null
                else paymentMapper.buildPayment(user, id, type)?.createNavCmd(openingFormat)
            }
        },
    )

    // Built after the route list, since the lookup goes through the resolver's full route list
    val extraHandlers = mutableListOf<DeepLinkRoute>().also {
        // Each route is added only if found, so extraHandlers may hold fewer than three, in the
        // order of these calls.
        findHandler("proxy")?.let { h -> it.add(h) }
        findHandler("shareAppLog")?.let { h -> it.add(h) }
        findHandler("shareTechInfo")?.let { h -> it.add(h) }
    }

    /**
     * Returns the first route whose direction matches exactly, or null when none does.
     */
    fun findHandler(direction: String) = handlers.find { it.direction == direction }

}
