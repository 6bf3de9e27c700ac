/*
 * Semantics block that exposes Compose test tags as Android resource IDs for UI test tools.
 */
package app.authorization.root

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
val RootSemantics: SemanticsPropertyReceiver.() -> Unit = { testTagsAsResourceId = true }
