package app.drive

// True only for the second declared MatchType constant.
@Suppress("BooleanMethodIsAlwaysInverted")
fun MatchType.isLive() = ordinal == 1
