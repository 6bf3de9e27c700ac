/*
 * Serializable message record whose equality, hash and string form all derive from its four
 * fields.
 */
package app.drive

import java.io.Serializable

class Message(
    val id : Long,
    val date : Long,
    val text : String,
    val type: MessageType
) : Serializable {
    /**
     * Equal only when all four fields match; the same reference returns true at once.
     */
    override fun equals(other: Any?) = when { 
        this === other -> true
        other !is Message -> false
        else -> {
            ( id == other.id ) &&
            ( date == other.date ) &&
            ( text == other.text ) &&
            ( type == other.type )
        }        
    }
    /**
     * Folds the same four fields by 31, so equal messages hash alike.
     */
    override fun hashCode() : Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
    override fun toString() : String {
        return "Message(id=$id, date=$date, text=$text, type=$type)"
    }
}
