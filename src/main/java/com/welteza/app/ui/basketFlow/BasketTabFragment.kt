/*
 * Shows one basket tab inside a BasketDialog for the BasketType stored in its arguments, which is
 * also handed to its view model. The view model's item list feeds a RecyclerView adapter, which
 * gets this fragment as its BasketEvents. Those events are forwarded straight to the view model,
 * and a non-null dismiss event closes the parent dialog. While the view exists, a layout listener
 * on the dialog's bottom view keeps the center view's bottom margin equal to the bottom view's
 * height. The listener is added in prepareView and removed in onDestroyView.
 */
package com.welteza.app.ui.basketFlow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.R
import com.welteza.app.model.BasketItem
import com.welteza.app.model.BasketType
import com.welteza.app.model.EXTRA_EXPRESS_BONUS_ALLOWED
import com.welteza.app.model.navCmd.ExpressBonusDetails1DialogNavCmd
import com.welteza.app.model.navCmd.ExpressBonusDetails2DialogNavCmd
import com.welteza.app.ui.basketFlow.event.BasketEvents
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.util.bindBottomMargin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BasketTabFragment : BaseFragmentOld(), BasketEvents {

    companion object {
        private const val BASKET_TYPE_KEY = "basket_type_key"

        /**
         * Putting the type into the arguments bundle lets it be read again after the fragment is
         * recreated.
         */
        fun createInstance(basketType: BasketType): Fragment = BasketTabFragment().also {
            val bundle = Bundle()
            bundle.putSerializable(BASKET_TYPE_KEY, basketType)
            it.arguments = bundle
        }
    }

    /**
     * Read on first use; the cast throws if the key holds no BasketType, so instances need to come
     * from createInstance.
     */
    private val basketType: BasketType by lazy {
        getSafeArguments().getSerializable(BASKET_TYPE_KEY) as BasketType
    }

    /**
     * Koin creates the view model with basketType as its parameter.
     */
    private val viewModel: BasketTabViewModel by viewModel { parametersOf(basketType) }

    override val setContentLayoutResId get(): Int {
        return R.layout.fragment_basket_tab
    }

    override val viewModels get(): List<BasketTabViewModel> {
        return listOf(viewModel)
    }

    /**
     * Gets this fragment as its event handler; the BasketEvents overrides below forward every
     * action to the view model.
     */
    private val adapter = FlexibleAdapter(this)

    private var bottomLayoutListener: View.OnLayoutChangeListener? = null

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.basket_list).layoutManager =
            WrappedLinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.basket_list).adapter = adapter
        ((parentFragment as? BasketDialog)?.getCenterView())?.also { centerView ->
            val listener = View.OnLayoutChangeListener { bottomView, _, _, _, _, _, _, _, _ ->
                centerView.bindBottomMargin(bottomView.height)
            }
            // Kept so onDestroyView can remove this exact instance.
            bottomLayoutListener = listener
            ((parentFragment as? BasketDialog)?.getBottomView())?.addOnLayoutChangeListener(listener)
        }
    }

    override fun onDestroyView() {
        // Without this, each new view would add another listener, and old ones would keep updating
        // a stale center view.
        bottomLayoutListener?.let {
            ((parentFragment as? BasketDialog)?.getBottomView())?.removeOnLayoutChangeListener(it)
        }
        bottomLayoutListener = null
        super.onDestroyView()
    }

    override fun observeViewModels() {
        // Null lists are skipped, leaving the current contents in place.
        viewModel.viewItems?.observe(viewLifecycleOwner) {
            it?.let {
                adapter.submitList(it)
            }
        }
        viewModel.dismissEvent?.observe(viewLifecycleOwner) {
            it ?: return@observe
            (parentFragment as? BasketDialog)?.dismissAllowingStateLoss()
        }
    }

    override fun removeFromBasket(basketItem: BasketItem) {
        viewModel.removeFromBasket(basketItem)
    }

    override fun basketItemSelected(basketItem: BasketItem) {
        viewModel.selectInBasket(basketItem)
    }

    override fun clearBasket() {
        viewModel.clearBasket()
    }

    /**
     * As the coupon tab's CouponActions.onExpressBonusInfoClick: EXTRA_EXPRESS_BONUS_ALLOWED
     * chooses which of the two bonus detail dialogs opens.
     */
    override fun onExpressBonusInfoClick() {
        (if (EXTRA_EXPRESS_BONUS_ALLOWED) ExpressBonusDetails1DialogNavCmd else ExpressBonusDetails2DialogNavCmd).execute(this)
    }

}
