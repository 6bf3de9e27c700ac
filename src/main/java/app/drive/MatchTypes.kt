package app.drive

import com.welteza.app.model.MatchType

// True only for the second declared MatchType constant.
@Suppress("BooleanMethodIsAlwaysInverted")
fun MatchType.isLive() = ordinal == 1

object MatchTypes {
    fun isLive(type: MatchType): Boolean = type.isLive()
}
