/*
 * Holds one nullable Float in a static field shared process-wide, null until assigned.
 */
package app.actions

class SharedFloatHolder {
    companion object {
        @JvmField
        var value: Float? = null
    }
}
