/*
 * Holds eight colour ints, a plain and a 60-opacity variant for each of four colours, plus a
 * DEFAULT set.
 */
package app.coupon3

data class Colors(
  val red: Int,
  val redOpacity60: Int,
  val green: Int,
  val greenOpacity60: Int,
  val grayC1: Int,
  val grayC1Opacity60: Int,
  val grayC3: Int,
  val grayC3Opacity60: Int,
) {
  companion object {
    /**
     * Hex literals above Int.MAX_VALUE are typed as Long in Kotlin, so toInt keeps their low 32
     * bits and yields negative Ints.
     */
    val DEFAULT = Colors(
      red = 0xFFFF0000.toInt(),
      redOpacity60 = 0xFFFF0000.toInt(),
      green = 0xFF00FF00.toInt(),
      greenOpacity60 = 0xFF00FF00.toInt(),
      grayC1 = 0xFF000000.toInt(),
      grayC1Opacity60 = 0xFF000000.toInt(),
      grayC3 = 0xFF000000.toInt(),
      grayC3Opacity60 = 0xFF000000.toInt()
    )
  }
}
