/*
 * Drives DeepLinkHandler through a host whose resolver records every DeepLink it receives and
 * accepts only those whose host is "match". The handler's result follows the resolver's answer.
 */
package base

import android.app.Application
import android.net.Uri
import com.welteza.app.deepLink.DeepLinkResolver
import com.welteza.app.uiCore.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DeepLinkHandlerTest {

    private val resolved = mutableListOf<DeepLink?>()

    private val host = object : DeepLinkHost {
        override val deepLinkResolver = object : DeepLinkResolver {
            override fun resolveDeepLink(deepLink: DeepLink?): Boolean {
                resolved += deepLink
                return deepLink?.link?.host == "match"
            }
        }
        // The handler is given the host object itself.
        override val deepLinkHandler = DeepLinkHandler(this)
    }

    @Test
    fun aLinkFromAWebPageReachesTheResolverWithItsExtraParams() {
        assertTrue(host.deepLinkHandler.handle(Uri.parse("app://match?id=7"), mapOf("from" to "web")))

        val link = resolved.single()!!.link
        assertEquals("7", link.getQueryParameter("id"))
        // The entries of the extra-params map reach the resolver as query parameters of the link.
        assertEquals("web", link.getQueryParameter("from"))
    }

    @Test
    fun aLinkTheResolverDoesNotTakeOrNoLinkIsNotHandled() {
        assertFalse(host.deepLinkHandler.handle(Uri.parse("app://unknown"), emptyMap()))
        assertFalse(host.deepLinkHandler.handle(null as Uri?, emptyMap()))
        // One entry means the unknown link reached the resolver and was refused, while the null
        // Uri never reached it.
        assertEquals(1, resolved.size)
    }
}
