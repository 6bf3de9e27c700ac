package app.customapi

import android.webkit.URLUtil
import com.welteza.app.model.CustomApiUrlHelper

object CustomApiUrlValidator : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        val input = p1.trim()

        if (input.isBlank()) return false

        // Needs a dot with text after the last one: "host" and "host." fail, "host.kz" passes.
        val split = input.split(".")
        if (split.size < 2 || split.last().isBlank()) return false

        val transformed = CustomApiUrlHelper.transformUrl(input)

        return !transformed.isNullOrBlank() && URLUtil.isNetworkUrl(transformed)
    }

}
