package app.di2

import app.impl.SportsSorter
import kotlin.jvm.functions.Function2

/**
 * SportsSorter takes no dependencies; both lambda arguments are ignored.
 */
val SportsSorterFactory: Function2<ca0.a_2, z90.a_2, SportsSorter> = { scope, it ->
    SportsSorter()
}
