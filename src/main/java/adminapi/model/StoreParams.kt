/*
 * A serializable value type holding seven store parameters, some of them nullable, with
 * hand-written equality, hashing and text form covering every property.
 */
package adminapi.model

import java.io.Serializable

class StoreParams(
    val currencyId: Int,
    val balance: String,
    val pushToken: String,
    val phoneLast4: String?,
    val pushTokenType: String,
    val encryptedEmail:String?,
    val encryptedPhone:String?
) : Serializable {

    /**
     * All seven properties must match for equality; for the three nullable strings, two nulls
     * count as equal and null never equals a non-null value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreParams) return false

        if (balance != other.balance) return false
        if (pushToken != other.pushToken) return false
        if (currencyId != other.currencyId) return false
        if (phoneLast4 != other.phoneLast4) return false
        if (pushTokenType != other.pushTokenType) return false
        if (encryptedEmail != other.encryptedEmail) return false
        if (encryptedPhone != other.encryptedPhone) return false

        return true
    }

    /**
     * Hashes the same seven fields as equals, starting from balance rather than the first
     * constructor parameter; a null nullable field contributes 0, so equal instances still hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = 31 * result + pushToken.hashCode()
        result = 31 * result + currencyId
        result = 31 * result + (phoneLast4?.hashCode() ?: 0)
        result = 31 * result + pushTokenType.hashCode()
        result = 31 * result + (encryptedEmail?.hashCode() ?: 0)
        result = 31 * result + (encryptedPhone?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property as is, including the push token and both encrypted values, so anything
     * that logs this object records them too.
     */
    override fun toString(): String {
        return "StoreParams(balance=$balance, pushToken=$pushToken, currencyId=$currencyId, phoneLast4=$phoneLast4, pushTokenType=$pushTokenType, encryptedEmail=$encryptedEmail, encryptedPhone=$encryptedPhone)"
    }
}
