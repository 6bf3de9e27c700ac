/*
 * Click handler that opens a drawing selector dialog. It reads the drive from the repository and
 * collects every drawing in the winners table, plus the current and the selected drawing. It packs
 * these into a bundle and navigates through the view model.
 */
package app.ui.driveFlow

import com.welteza.app.ui.driveFlow.DriveFragment
import android.view.View
import com.welteza.app.model.DrawingSelectorBundle
import com.welteza.app.model.navCmd.SelectorDialogNavCmd

class DriveFragmentWinnersClick(
    private val fragment: DriveFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel

        // When the repository returns no drive, the click does nothing.
        viewModel.driveRepository.getDrive()?.also { drive ->

            val list = drive.winnersTable.drawingWithWinners.map { drawingWithWinners ->
                drawingWithWinners.drawing
            }
            val currentDrawing = drive.winnersTable.currentDrawingWithWinners.drawing
            val selectedDrawing = drive.winnersTable.selectedDrawingWithWinners.drawing

            val bundle = DrawingSelectorBundle(
                list,
                currentDrawing,
                selectedDrawing
            )
            viewModel.navigate(SelectorDialogNavCmd(bundle))
        }
    }
}
