/*
 * Builds a LivechatRateChatViewModel around a caller-supplied LCRating and uses the attachment
 * size mapper for errors.
 */
package app.di2

import com.welteza.app.model.livechat.LCRating
import app.error2.AttachmentSizeErrorMapper
import app.livechat.rating.LivechatRateChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.LivechatRepositoryImpl

/**
 * The rating must be the first parameter, and livechatRepository's type is inferred from the
 * constructor.
 */
val LiveChatRatingViewModelDefinition: Scope.(ParametersHolder) -> Any = { (rating: LCRating) ->
    LivechatRateChatViewModel(
        lcRating = rating,
        livechatRepository = get(),
        errorMessageHandler = get<AttachmentSizeErrorMapper>(),
    )
}
