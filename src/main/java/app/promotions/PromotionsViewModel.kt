/*
 * View model for the promotions screen. It holds the promo code inputs and exposes the banner list
 * and a loading flag. Banners from the repository pass through BannersFlow, which clears the
 * loading flag and builds list items with promotionsContentMapper. applyPromoCode runs the promo
 * request as an extension of this class. It uses applyInput, appReport, promoCodeApplierRepository
 * and errorMessageHandler, which is why they are public.
 */
package app.promotions

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.actions.BannerFilter
import app.callbacks3.UserEventListener
import app.domain.auth.BannersRepository
import app.domain.auth.VerificationRequester
import app.error.ErrorMessageMapper
import app.promo.PromoItemFactory
import app.ui.base3.FocusViewModel
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs

class PromotionsViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    bannersSorting: BannerFilter,
    val appReport: UserEventListener,
    val bannersRepository: BannersRepository,
    val errorMessageHandler: ErrorMessageMapper,
    val promotionsContentMapper: PromoItemFactory,
    val promoCodeApplierRepository: VerificationRequester
) : FocusViewModel<PromotionsApplyInput>(application) {
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * A read-only view of the same object. In the files shown, only BannersFlowCollector writes to
     * loadingLiveData.
     */
    val loadingState = loadingLiveData as LiveData<Boolean>

    val applyInput = ApplyButtonInput(inputModels)
    /**
     * The same instance as applyInput, typed as the abstract contract. applyInput keeps the
     * concrete type so that isApplying can be reached.
     */
    val inputs: PromotionsApplyInput = applyInput

    override fun getValidatedInputs(): PromotionsApplyInput = inputs

    /**
     * Collection stops as soon as there are no active observers, because the timeout is 0.
     */
    val bannersState = BannersFlow(
        bannersRepository.getBanners(),
        this,
        bannersSorting
    ).asLiveData(viewModelScope.coroutineContext, 0)

    init {
        // The init block runs after all the property initializers above it, so applyInput and
        // inputs are already set when the first state change is announced.
        notifyStateChanged()
    }
}
