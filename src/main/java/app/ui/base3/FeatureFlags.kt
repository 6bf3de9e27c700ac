/*
 * Holds one process-wide mutable switch, true by default.
 */
package app.ui.base3

object FeatureFlags {
    var enabled: Boolean = true
}
