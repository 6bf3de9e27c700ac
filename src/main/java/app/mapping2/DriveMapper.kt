package app.mapping2

import app.drive.ServerDrive
import app.drive.DriveDrawing
import com.welteza.app.model.Drive

interface DriveMapper {
    /**
     * Combines a ServerDrive with a DriveDrawing into one Drive.
     */
    fun createDrive(drive: ServerDrive, region: DriveDrawing): Drive
}
