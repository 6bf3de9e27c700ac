package app.di2

import app.symetor.SportSelectionMapperImpl
import kotlin.jvm.functions.Function2

/**
 * Built with no arguments; neither lambda argument is read.
 */
val SportSelectionMapperFactory: Function2<ca0.a_2, z90.a_2, SportSelectionMapperImpl> = { scope, it ->
    SportSelectionMapperImpl()
}
