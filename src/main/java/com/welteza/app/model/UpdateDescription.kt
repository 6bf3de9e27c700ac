/*
 * Describes update text as three sections (header, bulleted or numbered list, footer), each with
 * its own display Params. Raw server strings become enums through the fromServerKey helpers, which
 * lowercase the key and fall back to a fixed value on null or unknown input. Every class
 * implements both kotlinx and java.io Serializable, so instances can go through either
 * serialization path. The companion default supplies an instance with empty content for when no
 * description is available.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDescription(
        val list: List,
        val header: Header,
        val footer: Footer,
) : java.io.Serializable {

    @Serializable
    data class Header(
            val params: Params,
            val content: Map<String?,String?>?
    ) : java.io.Serializable

    /**
     * Inside UpdateDescription this nested List hides kotlin.collections.List, so the outer list
     * field means this class and content must spell out the full collection type.
     */
    @Serializable
    data class List(
            val params: Params,
            val format: ListFormat,
            val content: Map<String?,kotlin.collections.List<String>>
    ) : java.io.Serializable {

        enum class ListFormat {
            // не менять значения, используются значения для серилизации
            BULLET, NUMBER, NUMBER_WITH_PARENTHESIS;

            companion object{
                /**
                 * Lowercasing first makes the match case-insensitive, so "NUMBER_2" and
                 * "number_with_parenthesis" both give NUMBER_WITH_PARENTHESIS; null or any other
                 * key gives BULLET.
                 */
                fun fromServerKey(serverKey: String?): ListFormat {
                    return when(serverKey?.lowercase()) {
                        "bullet" -> BULLET
                        "number" -> NUMBER
                        "number_with_parenthesis","number_2" -> NUMBER_WITH_PARENTHESIS
                        else -> BULLET
                    }
                }
            }
        }
    }

    @Serializable
    data class Footer(
            val params: Params,
            val content: Map<String?,String?>?
    ) : java.io.Serializable

    @Serializable
    data class Params(
            val showIn: ShowIn,
            val gravity: Gravity,
            val typeface: Typeface,
            val textType: TextType
    ) : java.io.Serializable {
        companion object {
            /**
             * These values match each parser's else branch: EVERYWHERE, START, NORMAL and
             * PLAIN_TEXT.
             */
            val default: Params = Params(
                    ShowIn.EVERYWHERE,
                    Gravity.START,
                    Typeface.NORMAL,
                    TextType.PLAIN_TEXT
            )
        }
    }

    enum class ShowIn {
        // не менять значения, используются значения для серилизации
        ONLY_UPDATE_DIALOG, ONLY_UPDATE_SCREEN, EVERYWHERE;

        companion object{
            /**
             * For example, "Only_Update_Screen" lowercases to a match and gives
             * ONLY_UPDATE_SCREEN; null or unknown keys give EVERYWHERE.
             */
            fun fromServerKey(serverKey: String?): ShowIn {
                return when(serverKey?.lowercase()) {
                    "only_update_dialog" -> ONLY_UPDATE_DIALOG
                    "only_update_screen" -> ONLY_UPDATE_SCREEN
                    "everywhere" -> EVERYWHERE
                    else -> EVERYWHERE
                }
            }
        }
    }

    enum class Gravity {
        // не менять значения, используются значения для серилизации
        START, CENTER, END;

        companion object{
            /**
             * Both the left/right and start/end spellings are accepted, so "RIGHT" gives END;
             * anything unmatched gives START.
             */
            fun fromServerKey(serverKey: String?): Gravity {
                return when(serverKey?.lowercase()) {
                    "left","start" -> START
                    "center" -> CENTER
                    "right","end" -> END
                    else -> START
                }
            }
        }
    }

    enum class Typeface {
        // не менять значения, используются значения для серилизации
        NORMAL, MEDIUM, BOLD;

        companion object{
            /**
             * Null or unknown keys give NORMAL.
             */
            fun fromServerKey(serverKey: String?): Typeface {
                return when(serverKey?.lowercase()) {
                    "normal" -> NORMAL
                    "medium" -> MEDIUM
                    "bold" -> BOLD
                    else -> NORMAL
                }
            }
        }
    }

    enum class TextType {
        // не менять значения, используются значения для серилизации
        PLAIN_TEXT, HTML;

        companion object{
            /**
             * "HTML" gives HTML; a missing key gives PLAIN_TEXT.
             */
            fun fromServerKey(serverKey: String?): TextType {
                return when(serverKey?.lowercase()) {
                    "plain_text" -> PLAIN_TEXT
                    "html" -> HTML
                    else -> PLAIN_TEXT
                }
            }
        }
    }

    companion object {
        /**
         * Fallback instance with a BULLET list, Params.default in every section and empty content
         * maps.
         */
        val default: UpdateDescription = UpdateDescription(
                list = List(
                        Params.default,
                        List.ListFormat.BULLET,
                        emptyMap()
                ),
                header = Header(
                        Params.default,
                        emptyMap()
                ),
                footer = Footer(
                        Params.default,
                        emptyMap()
                ),
        )
    }
}
