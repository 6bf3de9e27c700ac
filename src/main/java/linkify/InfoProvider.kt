package linkify

import android.app.Application
import app.common.util.getStringOrEmpty
import com.welteza.app.kz.R

/**
 * Sample texts for trying out link handling: a web link and a link with the app's own deep link
 * scheme, once as plain text and once as HTML anchors.
 */
class InfoProvider(application: Application) {

    private val appScheme = application.getStringOrEmpty(R.string.deep_link_app_scheme)

    val text: CharSequence = "Web link: https://www.example.com App link: $appScheme://main"

    val textWithHtml: CharSequence =
        "<a href=\"https://www.example.com\">Web link</a> <a href=\"$appScheme://main\">App link</a>"
}
