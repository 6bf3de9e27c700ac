/*
 * Single-method callback that receives a PickPhotoCommand once a selection is made.
 */
package app.navigation2

import app.selectphoto.PickPhotoCommand

interface SelectionCallback {
    fun onSelected(pickPhotoCommand: PickPhotoCommand)
}
