package app.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.api2.RemoteCommands
import com.welteza.app.model.IdentificationConstants
import com.welteza.app.model.IdentificationOrder
import app.domain.auth.IdentificationService
import app.domain.auth.UserSession
import app.drive.CreationStatus
import app.leaderboard.contract.ServiceProvider
import app.common.util.emptyToNull
import app.common.util.scaleBitmap
import java.io.ByteArrayOutputStream
import java.io.File

class IdentificationRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession,
) : IdentificationService {

    override suspend fun identify(order: IdentificationOrder) {
        // Prepare api.
        val api = provideApi()

        // Prepare strings.
        val name = order.name
        val surname = order.surname
        val patronymic = order.patronymic.emptyToNull()
        val birthDate = order.dateOfBirth
        val iin = order.iin

        // Prepare image 1.
        val image1 = encodeImageToBase64(order.photoBackSideFile)

        // Prepare image 2.
        val image2 = encodeImageToBase64(order.photoFrontSideFile)

        // Send request.
        api.submitRequest(
            iin = iin,
            name = name,
            surname = surname,
            patronymic = patronymic,
            birthDate = birthDate,
            image1Base64 = image1,
            image2Base64 = image2,
        )

        // After-request handling.
        handleAfterRequest()
    }

    override suspend fun attachSelfiePhoto(file: File) {
        // Prepare api.
        val api = provideApi()

        // Prepare image.
        val image = encodeImageToBase64(file)

        // Send request.
        api.sendCommand(command = image)

        // After-request handling.
        handleAfterRequest()
    }

    /**
     * A null refreshed user leaves the stored user unchanged. Otherwise the status is forced to
     * IN_QUEUE even if the refreshed data does not show it yet.
     */
    private suspend fun handleAfterRequest() {
        // Refresh current session user and ...
        val user = userRepository.refreshUser()

        // ... check that we got any user.
        if (user == null) return

        // Check if order is not currently "in queue".
        if (user.info.identificationOrderStatus != CreationStatus.IN_QUEUE) {
            // setUser runs only when the status actually changes.
            val newUser = user.copy(
                info = user.info.copy(
                    identificationOrderStatus = CreationStatus.IN_QUEUE
                )
            )
            userRepository.setUser(newUser)
        }
    }

    private fun encodeImageToBase64(file: File): String {
        // Image-to-bytes stream.
        val byteStream = ByteArrayOutputStream()

        // Convert image to string.
        try {
            // Get the bitmap from the file.
            var bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)

            // Resize photo if needed.
            val newWidthAndHeight = IdentificationConstants.newWidthAndHeight(
                oldWidth = bitmap.width,
                oldHeight = bitmap.height,
            )
            // The bitmap is rescaled only when the target size differs from the decoded size.
            if (bitmap.width != newWidthAndHeight.first || bitmap.height != newWidthAndHeight.second) {
                bitmap = bitmap.scaleBitmap(
                    width = newWidthAndHeight.first,
                    height = newWidthAndHeight.second,
                )
            }

            // Compress the bitmap into the byte stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteStream)

            // Convert the byte stream to a byte array.
            val imageBytes = byteStream.toByteArray()

            // Encode the byte array to base64.
            var base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT)

            // Add "data:image/jpeg;base64," prefix.
            if (!base64Image.startsWith("data:image/jpeg;base64,")) {
                base64Image = "data:image/jpeg;base64," + base64Image
            }

            // Return the base64 string.
            return base64Image
        } finally {
            // Close the byte stream.
            byteStream.flush()
            byteStream.close()
        }
    }

    private suspend fun provideApi(): RemoteCommands {
        return apiScope.getCacheStore().load().cacheManager
    }
}
