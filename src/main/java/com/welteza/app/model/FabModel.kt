/*
 * Wraps a FabContent so it can be passed around as a model.
 */
package com.welteza.app.model

import fab.FabContent

data class FabModel(
    val fabContent: FabContent
)
