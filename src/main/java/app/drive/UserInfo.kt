/*
 * Describes a user's account, bonuses, identification and session state as one immutable record
 * that both kotlinx.serialization and Java serialization can carry.
 */
package app.drive

import com.welteza.app.model.IdentificationLevel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.work.api.model.UserInfo")
data class UserInfo(
  val name: String, val login: String, val email: String, val phone: String, val isVip: Boolean,
  val session: String, val bonuses: List<Bonus>, val fullName: String, val decimals: Int,
  val timestamp: Long, val currencyId: Int, val secondName: String, val countryCode: String?,
  val trimmingInfo: UserTrimmingInfo?, val isSbaBlocked: Boolean, val canWatchVideo: Boolean,
  val isEmailApproved: Boolean, val isDriveActivated: Boolean, val isUserEditRequired: Boolean,
  val registrationDateMs: Long?, val pelbeNex: IdentificationForm,
  val identificationLevel: IdentificationLevel, val fullIdentRestrictions: Boolean,
  val identificationOrderStatus: CreationStatus, val serverIdentificationLevel: String?,
  val serverIdentificationOrderStatus: Int?) : java.io.Serializable {
  /** The reports (analytics, crash, push) name the user by login. */
  val userId: String get() = login
  /**
   * Also returns login, so it always equals userId; neither property is serialized, since getters
   * without backing fields carry no state.
   */
  val externalId: String get() = login
}
