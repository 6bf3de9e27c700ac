package app.di2

import app.jalvedor.UpdateDialogViewModel
import app.impl.NavCmdPipelineImpl
import app.report.AppReportComposite
import app.repository.impl.UpdateRepositoryImpl
import app.storage.LanguageSettingsStorage
import com.welteza.app.model.Screen
import kotlin.jvm.functions.Function2

object UpdateDialogViewModelDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$viewModel`: ca0.a_2, it: z90.a_2): Any {
        // Index 0 must be a non-null Screen, or this cast throws.
        val screen = it.a(0, Screen::class) as Screen
        val appReport = `$this$viewModel`.b(null, AppReportComposite::class, null) as AppReportComposite
        val navCmdPipeline = `$this$viewModel`.b(null, NavCmdPipelineImpl::class, null) as NavCmdPipelineImpl
        val languageSettingsStorage =
            `$this$viewModel`.b(null, LanguageSettingsStorage::class, null) as LanguageSettingsStorage
        val updateRepository = `$this$viewModel`.b(null, UpdateRepositoryImpl::class, null) as UpdateRepositoryImpl
        // updateRepository comes before languageSettingsStorage here although they are obtained in
        // the opposite order, so follow the constructor's parameter order.
        return UpdateDialogViewModel(screen, appReport, navCmdPipeline, updateRepository, languageSettingsStorage)
    }
}
