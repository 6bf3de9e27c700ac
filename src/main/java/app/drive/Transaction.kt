/*
 * Describes one account transaction, encodable by kotlinx.serialization under a fixed serial name
 * and also by Java serialization.
 */
package app.drive

import app.util2.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
@SerialName("com.work.api.model.Transaction")
data class Transaction(
    val id: String,

    val name: String,
    val date: Long,
    @Serializable(BigDecimalSerializer::class)
    val amount: BigDecimal,
    val action: TransactionAction,
    val cancel: OperationType?,

    val isBonus: Boolean,
    val isSpecial: Boolean,
    val isDeposit: Boolean,
    val isFinished: Boolean

) : java.io.Serializable {

    companion object
}
