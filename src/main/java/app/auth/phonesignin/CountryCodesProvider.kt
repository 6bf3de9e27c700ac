/*
 * Supplies a fixed list of two country codes, KZ then RU.
 */
package app.auth.phonesignin

object CountryCodesProvider : Function0<List<String>> {

    override fun invoke(): List<String> = listOf("KZ", "RU")

}
