/*
 * Turns a JSON payload of changed odds into a list of per-stake before-and-after coefficients.
 * createListFromJson parses the text with Gson into HelpClass, reads its changed_koefs array and
 * maps each entry through parseOdds into a CoefficientChange.
 */
package com.welteza.app.model

import com.google.gson.annotations.SerializedName
import app.bet.parseOdds
import app.drive.Coefficient
import com.google.gson.Gson
import java.io.Serializable

data class CoefficientChange(
    val stakeId: String?,
    val newCoefficient: Coefficient,
    val oldCoefficient: Coefficient,
) : Serializable {

    companion object {
        /**
         * Returns null instead of throwing in three cases: null input, a missing or empty array,
         * and any exception from Gson or parseOdds.
         */
        fun createListFromJson(jsonString: String?): List<CoefficientChange>? {
            return try {
                if (jsonString == null) return null

                val model = Gson().fromJson(jsonString, HelpClass::class.java)
                // Gson.fromJson gives null for empty input, such as blank text.
                if (model == null) return null

                model.changedCoefficients
                    ?.let { changedCoefficients ->
                        if (changedCoefficients.isEmpty()) {
                            // An empty array yields null, the same as a missing one, never an
                            // empty list.
                            null
                        } else {
                            // Entry order is kept, and a null id passes through as stakeId.
                            changedCoefficients.map { transferModel ->
                                CoefficientChange(
                                    stakeId = transferModel.id,
                                    newCoefficient = parseOdds(transferModel.newValue),
                                    oldCoefficient = parseOdds(transferModel.oldValue),
                                )
                            }
                        }
                    }
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Mutable properties with defaults let the deserializer fill them; the JSON keys come from the
     * SerializedName names.
     */
    class HelpClass {
        /**
         * When this key is absent, the field stays null and createListFromJson returns null.
         */
        @SerializedName("changed_koefs")
        var changedCoefficients: List<ChangedCoefficient>? = null

        class ChangedCoefficient {
            @SerializedName("id")
            var id: String? = null

            @SerializedName("new_koef")
            var newValue: String? = null

            @SerializedName("old_koef")
            var oldValue: String? = null
        }
    }
}
