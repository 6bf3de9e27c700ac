package app.drive

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

/**
 * The serial name is fixed, so renaming or moving this class keeps the serialized type name
 * unchanged.
 */
@KSerializable
@SerialName("com.work.api.model.PelbeNex")
data class IdentificationForm(
    val iin: String,
    val name: String,
    val patronymic: String,
    val secondName: String,
    val dateOfBirth: String,
    val rejectedReason: String?
) : Serializable
