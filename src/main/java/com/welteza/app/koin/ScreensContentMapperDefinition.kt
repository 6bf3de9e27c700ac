/*
 * Koin definition that builds a ScreensContentMapperImpl from two lists of navigation commands:
 * one for the main flow, which gets the bonus screens, and one for the other flows.
 */
package com.welteza.app.koin

import com.welteza.app.model.bonusIds
import com.welteza.app.model.forScreens.testNavCmdListForMainFlow
import com.welteza.app.model.forScreens.testNavCmdListForMainFlowAS
import com.welteza.app.model.forScreens.testNavCmdListForOthersFlows
import com.welteza.app.model.forScreens.testNavCmdListForOthersFlowsAS
import com.welteza.app.model.navCmd.BonusInfoNavCmd
import com.welteza.app.ui.screensFlow.mapper.ScreensContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a function object of type (Scope, ParametersHolder), it can be passed where Koin expects a
 * definition lambda.
 */
internal object ScreensContentMapperDefinition : (Scope, ParametersHolder) -> ScreensContentMapperImpl {

    /**
     * The scope and params are ignored and every call builds a new mapper; for id 7 the command
     * title reads "BonusInfo screen (id = 7)".
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ScreensContentMapperImpl {
        // Main flow: one bonus info screen per known bonus id, followed by the test commands
        return ScreensContentMapperImpl(
            bonusIds.map { bonusId ->
                BonusInfoNavCmd(
                    bonusId,
                    "BonusInfo screen (id = $bonusId)",
                )
            } + testNavCmdListForMainFlow + testNavCmdListForMainFlowAS,
            testNavCmdListForOthersFlows + testNavCmdListForOthersFlowsAS
        )
    }
}
