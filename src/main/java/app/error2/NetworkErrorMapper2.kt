/*
 * Turns network and media-playback throwables into user-facing ErrorMessage values and passes
 * anything it does not recognise to a fallback mapper. map tests its cases in a fixed order and
 * the first match wins, so moving a branch changes which message a throwable gets. A debug flag
 * read from FlagsStorage can make backend network exceptions show their raw text. The companion's
 * isConnectionError decides which failures get the generic connection message, and it can also be
 * called on its own.
 */
package app.error2

import android.app.Application
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import app.common.util.NetworkErrors
import app.contracts.FlagsStorage
import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import app.util2.getErrorMessage
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.exception.InternetConnectionException
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.UserBlockedException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * Each ErrorMessage built here takes its uuid from describeError, which is inherited from
 * BaseErrorMapper.
 */
class NetworkErrorMapper2(
    private val fallbackMapper: ErrorMessageMapper,
    private val flagsStorage: FlagsStorage,
    errorReport: ErrorReporter,
    application: Application,
) : BaseErrorMapper(errorReport = errorReport, application = application) {

    override fun map(throwable: Throwable): ErrorMessage {
        return when {
            // Flags are read on every call, so a change to showCleanNetworkError applies to the
            // next mapped error; while it is on, this branch takes every BaseNetworkException
            // before the code-based rules below.
            throwable is BaseNetworkException && flagsStorage.getFlags().showCleanNetworkError -> {
                ErrorMessage(
                    uuid = describeError(throwable),
                    message = throwable.getErrorMessage().trim().toTextWrapper()
                )
            }

            // The three media3 HttpDataSource exceptions are IOException subtypes, so they must be
            // tested before isConnectionError, which matches any IOException; each one yields the
            // generic network text plus a detail, so response code 404 adds "(HTTP 404)".
            throwable is HttpDataSource.InvalidResponseCodeException -> {
                ErrorMessage(
                    uuid = describeError(throwable),
                    message = MultiTextWrapper(
                        textWrappers = listOf(*
                            arrayOf<TextWrapper>(
                                R.string.err_network_message.toTextWrapper(),
                                "(HTTP ${throwable.responseCode})".toTextWrapper()
                            )
                        )
                    )
                )
            }

            // Gives the same two-part message, with a fixed detail about cleartext traffic.
            throwable is HttpDataSource.CleartextNotPermittedException -> {
                ErrorMessage(
                    uuid = describeError(throwable),
                    message = MultiTextWrapper(
                        textWrappers = listOf(*
                            arrayOf<TextWrapper>(
                                R.string.err_network_message.toTextWrapper(),
                                "(Cleartext HTTP traffic)".toTextWrapper()
                            )
                        )
                    )
                )
            }

            // Here the detail is the reported content type in parentheses.
            throwable is HttpDataSource.InvalidContentTypeException -> {
                ErrorMessage(
                    uuid = describeError(throwable),
                    message = MultiTextWrapper(
                        textWrappers = listOf(*
                            arrayOf<TextWrapper>(
                                R.string.err_network_message.toTextWrapper(),
                                "(${throwable.contentType})".toTextWrapper()
                            )
                        )
                    )
                )
            }

            // Cancellations, 5xx backend codes, the special 400 case and the listed I/O types all
            // get the same generic title and message.
            NetworkErrorChecks.isConnectionError(throwable) -> {
                ErrorMessage(
                    title = R.string.err_network_title_2.toTextWrapper(),
                    uuid = describeError(throwable),
                    message = R.string.err_network.toTextWrapper(),
                )
            }

            // Reached only by backend exceptions that isConnectionError rejected: code 403 with
            // message "Forbidden" shows that text under an empty title, while an empty message
            // falls back to the generic title and text.
            throwable is BaseNetworkException -> {
                val msg = throwable.msg
                if (msg.isEmpty()) {
                    ErrorMessage(
                        title = R.string.err_network_title_2.toTextWrapper(),
                        uuid = describeError(throwable),
                        message = R.string.err_network.toTextWrapper(),
                    )
                } else {
                    ErrorMessage(
                        title = EmptyTextWrapper,
                        uuid = describeError(throwable),
                        message = msg.toTextWrapper()
                    )
                }
            }

            // Shows the exception's body as the message.
            throwable is UserBlockedException -> {
                ErrorMessage(
                    uuid = describeError(throwable),
                    message = throwable.body.toTextWrapper(),
                )
            }

            else -> fallbackMapper.map(throwable)
        }
    }

    companion object NetworkErrorChecks {
        @JvmStatic
        fun isConnectionError(throwable: Throwable): Boolean {
            // Cancellation is checked first and returns before any type test.
            if (NetworkErrors.isCancellation(throwable)) {
                return true
            }

            when (throwable) {
                is BaseNetworkException -> {
                    // A 400 counts only with this exact message text; any other 400 returns false.
                    // Other codes count when they fall in 500..599 inclusive, so 503 gives true
                    // and 499 gives false.
                    if (throwable.code == 400
                        && throwable.msg == "Empty params (No POST Query)"
                    ) {
                        return true
                    }

                    return throwable.code in 500..599
                }

                is UnknownHostException,
                is ConnectException,
                is HttpRetryException,
                is MalformedURLException,
                is NoRouteToHostException,
                is PortUnreachableException,
                is ProtocolException,
                is SocketException,
                is SocketTimeoutException,
                is UnknownServiceException,
                is URISyntaxException,
                is HlsPlaylistTracker.PlaylistStuckException,
                is InternetConnectionException,
                is SSLException,
                is IOException,
                is HttpException -> {

                    // Listing IOException makes every IOException subtype match, named or not;
                    // URISyntaxException and Retrofit's HttpException are not IOExceptions and
                    // match only because they are listed.
                    return true
                }

                else -> return false

            }
        }
    }

}
