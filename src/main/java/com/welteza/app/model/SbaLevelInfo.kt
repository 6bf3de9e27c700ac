/*
 * Models a level's bet range as one of two variants, serializable through both Java serialization
 * and kotlinx.serialization, with BigDecimal amounts using a custom serializer.
 */
package com.welteza.app.model

import app.util2.BigDecimalSerializer
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
sealed class SbaLevelInfo : Serializable {

    abstract val levelNumber: Int

    abstract val endBetsAmount: BigDecimal

    abstract val startBetsAmount: BigDecimal

    /**
     * Level number 0 whose range starts at zero; only the end amount comes from the constructor.
     */
    @KSerializable
    data class SyntheticZero(
        @KSerializable(with = BigDecimalSerializer::class) override val endBetsAmount: BigDecimal
    ) : SbaLevelInfo() {

        override var levelNumber: Int = 0
            private set

        @KSerializable(with = BigDecimalSerializer::class)
        override val startBetsAmount: BigDecimal = BigDecimal.ZERO
    }

    /**
     * Number and both amounts are copied from levelStaticInfo once, at construction, rather than
     * read from it on each access.
     */
    @KSerializable
    data class NotSynthetic(
        val freebet: SbaFreebet?,
        val bonusState: SbaBonusState,
        val levelStaticInfo: SbaLevelStaticInfo
    ) : SbaLevelInfo() {

        override val levelNumber: Int = levelStaticInfo.levelNumber

        @KSerializable(with = BigDecimalSerializer::class)
        override val endBetsAmount: BigDecimal = levelStaticInfo.endBetsAmount

        @KSerializable(with = BigDecimalSerializer::class)
        override val startBetsAmount: BigDecimal = levelStaticInfo.startBetsAmount
    }

}
