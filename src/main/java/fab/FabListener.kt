/*
 * FabView reports its two clicks through these callbacks, and FabController supplies both of them.
 */
package fab

interface FabListener {
    fun onPrimaryClick()
    fun onSecondaryClick()
}
