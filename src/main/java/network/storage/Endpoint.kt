/*
 * Describes any type that exposes a url string, as AuthErrorHandler does.
 */
package network.storage

interface Endpoint {
    val url: String
}
