/*
 * Builds a fixed sample text that mixes deep links, URLs, phone numbers, an email, HTML links and
 * an address, once at construction. The text is kept in two forms: plain, and with line breaks
 * turned into HTML.
 */
package linkify

import android.app.Application
import app.common.util.getStringOrEmpty
import com.welteza.app.kz.R

class LinkifyTextProvider(application: Application) {

    val text: String
    val textWithHtml: String

    init {
        // This host is put into the http, https and HTML link samples through the string template.
        val fakeSiteHost = application.getStringOrEmpty(R.string.deep_link_fake_site_host)
        // trimIndent drops the blank first and last lines and the shared indentation, so every
        // sample line starts at column zero.
        val template =
            """ 
            <h1>Html tag H1</h1>
            1. Deeplink by app scheme = {scheme}://settings
            2. Deeplink http = http://$fakeSiteHost/sba
            3. Deeplink https = https://$fakeSiteHost/sba
            4. Url http = http://google.com/
            5. Url https = https://google.com/
            6. Phone = +79094445566
            7. Phone 2 = 89094445566
            8. Phone 3 = 8-909-444-55-66
            9. Email = test.test@google.com
            10. Html href = <a href="https://google.com">GOOGLE</a>
            11. Html href with deeplink = <a href="https://$fakeSiteHost/history">HISTORY</a>
            12. Address = ул. Тверская, дом 3, Москва, РФ
        """.trimIndent()
        val appScheme = application.getString(R.string.deep_link_app_scheme)
        // Only the {scheme} placeholder is replaced here, ignoring case; the host was already put
        // in by the template.
        text = template.replace("{scheme}", appScheme, ignoreCase = true)
        // Every newline becomes <br>, so the numbered lines still break when the text is shown as
        // HTML.
        textWithHtml = text.replace("\n", "<br>")
    }
}
