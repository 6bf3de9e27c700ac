package app.mapping2

import app.drive.Drive2
import app.drive.DriveDrawing
import com.welteza.app.model.Drive

interface DriveMapper {
    /**
     * Combines a Drive2 with a DriveDrawing into one Drive.
     */
    fun createDrive(drive: Drive2, region: DriveDrawing): Drive
}
