package app.drive

import java.io.Serializable

class ServerDrive(
    val drawings : List<DriveDrawingWithWinners>,
    val currentWeekInYear : Int?
) : Serializable {
    override fun equals(other : Any?) = when { 
        this === other -> true
        other !is ServerDrive -> false
        else -> {
            ( drawings == other.drawings ) &&
            ( currentWeekInYear == other.currentWeekInYear )
        }        
    }
    override fun hashCode() : Int {
        var result = drawings.hashCode()
        // A null week adds 0 to the hash, the same as week 0; equals still tells the two apart.
        result = 31 * result + ( currentWeekInYear?.hashCode() ?: 0 )
        return result
    }
    override fun toString() : String {
        return "Drive(drawings=$drawings, currentWeekInYear=$currentWeekInYear)"
    }
}
