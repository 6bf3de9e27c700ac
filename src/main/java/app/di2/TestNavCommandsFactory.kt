/*
 * Builds TestNavCommands from two shared command collections, ignoring the scope and parameters.
 */
package app.di2

import org.koin.core.scope.Scope
import com.welteza.app.model.commonTestNavCmdList
import com.welteza.app.model.testNavCmdList
import testnav.TestNavCommands
import org.koin.core.parameter.ParametersHolder

object TestNavCommandsFactory : Function2<Scope, ParametersHolder, TestNavCommands> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TestNavCommands {
        val commonNavCmds = commonTestNavCmdList
        // Order matters: testNavCmdList entries come before commonTestNavCmdList entries in the
        // combined result.
        val navCmds = testNavCmdList + commonNavCmds
        return TestNavCommands(commands = navCmds)
    }
}
