package app.ui.base2

import g80.t0_2

interface StateHolder<T> {
    val state: t0_2<T>
}
