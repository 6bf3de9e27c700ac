package app.di2

import app.impl.NavCmdPipelineImpl
import app.setpassword.SetPasswordViewModel
import com.welteza.app.model.NewPasswordBundle
import org.koin.core.definition.Definition

/**
 * Requires a NewPasswordBundle (or null) supplied with parametersOf; resolving without one throws.
 */
internal val newPasswordViewModelDefinition: Definition<SetPasswordViewModel> = { (newPasswordBundle: NewPasswordBundle?) ->
    SetPasswordViewModel(
        navCmdPipeline = get<NavCmdPipelineImpl>(),
        newPasswordBundle = newPasswordBundle,
    )
}
