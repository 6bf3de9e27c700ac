/*
 * A callable action that retries by calling the rules fragment's onRefresh.
 */
package app.rules

import com.welteza.app.ui.rulesFlow.RulesFragment

class RulesRetryAction(private val fragment: RulesFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            onRefresh()
        }
    }
}
