package app.ui.base2

import kotlinx.coroutines.flow.StateFlow as t0_2

interface StateHolder<T> {
    val state: t0_2<T>
}
