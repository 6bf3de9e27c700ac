/*
 * Builds a link edit view model from two positional parameters, the list of validated inputs first
 * and then a String used as linkModelId, with links storage from the scope.
 */
package app.di2

import app.ui.input2.ValidatedInput
import app.linkedit.LinkEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.LinksStorageImpl
import org.koin.android.ext.koin.androidApplication

val LIST_PARAM_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    val (links: List<ValidatedInput>, title: String) = it
    LinkEditViewModel(
        application = this.androidApplication(),
        linkModelId = title,
        inputModels = links,
        linksStorage = get<LinksStorageImpl>(),
    )
}
