/*
 * Fills the {session}, {platform} and {lang_id} placeholders in a URL template from the current
 * user, the state holder and the language provider.
 */
package app.common.util

import app.actions.EmptyStateHolder
import com.welteza.app.model.KoinHelper

fun String.replaceUrlPlaceholders(): String {
    return this
        .replaceParam(KoinHelper.userRepository.user?.info?.session, "{session}")
        .replaceParam(EmptyStateHolder.stateHolder.value?.platform, "{platform}")
        .replaceParam(KoinHelper.languageIdProvider.getLanguageServerId().toString(), "{lang_id}")
}

private fun String.replaceParam(value: String?, param: String): String {
    return if (this.contains(param, ignoreCase = true)) {
        // A null value, such as when there is no user session, substitutes an empty string for the
        // placeholder.
        this.replace(oldValue = param, newValue = value.orEmpty())
    } else {
        this
    }
}
