package emailChange

import com.welteza.app.kz.R
import kotlinx.coroutines.CoroutineScope

/**
 * Step 2 without a new request: the codes are typed in, starting with the current address's one.
 */
class WannaStep2Lambda(private val viewModel: EmailChangeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.focusWithDelay(R.id.old_code_edit_text)
    }
}
