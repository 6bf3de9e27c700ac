/*
 * Wraps SignatureInterceptor.formatValue as a function used to join JSON array elements.
 */
package app.http

class ValueFormatter(private val outer: SignatureInterceptor): (Any?) -> String{
    override fun invoke(p1: Any?): String {
        return outer.formatValue(p1)
    }

}
