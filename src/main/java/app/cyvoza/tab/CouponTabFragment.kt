/*
 * Shows the coupon items of one tab in the binding's second list and forwards the coupon actions
 * to CouponTabViewModel. The view model is built from the CouponTabBundle stored in the arguments,
 * and its viewItems LiveData feeds the list adapter. While the view exists, a PaddingListener on
 * the parent CouponFragment's tab layout adjusts the list's bottom padding; it is added in
 * onBindingCreated and removed in onDestroyView. Constraint dialogs and the clear confirmation go
 * out as dialog messages through the view model, and the confirmation's id comes back through
 * navigate to start clearing.
 */
package app.cyvoza.tab

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DualRecyclerBinding2
import app.common.util.setNoOverScroll
import coupon.CouponFragment
import app.coupon.CouponActions
import app.cyvoza.tab.CouponTabEffect.ExecuteNavCmd
import app.cyvoza.tab.CouponTabEffect.Idle
import app.ui.base3.BaseFragment
import adapter.BaseListAdapter
import com.welteza.app.kz.R
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemConstraints.ForMulti
import com.welteza.app.model.CouponItemConstraints.ForOrdinar
import com.welteza.app.model.CouponTabBundle
import com.welteza.app.model.CouponType
import com.welteza.app.model.EXTRA_EXPRESS_BONUS_ALLOWED
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ExpressBonusDetails1DialogNavCmd
import com.welteza.app.model.navCmd.ExpressBonusDetails2DialogNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CouponTabFragment :
    BaseFragment<DualRecyclerBinding2>(),
    CouponActions {

    companion object Factory {

        /**
         * Arguments key under which newInstance stores the bundle and the viewModel delegate reads
         * it back.
         */
        private const val KEY_COUPON_TAB_BUNDLE = "coupon_tab_bundle_key"

        /**
         * Id set on the clear-confirmation dialog in dismiss; navigate compares incoming ids
         * against it to decide when to clear the coupon.
         */
        private const val ID_DIALOG_COUPON_CLEAR = 2088

        /**
         * The bundle is passed through fragment arguments, so it is still available when the
         * system recreates the fragment.
         */
        fun newInstance(couponTabBundle: CouponTabBundle): CouponTabFragment {
            val f = CouponTabFragment()

            val a = Bundle().apply {
                putSerializable(KEY_COUPON_TAB_BUNDLE, couponTabBundle)
            }

            f.arguments = a

            return f
        }
    }

    /**
     * requireArguments throws if the fragment was not created with arguments, and both branches
     * throw if the entry is missing: the API 33+ branch through the non-null assertion, the older
     * branch through the cast.
     */
    val viewModel: CouponTabViewModel by viewModel {
        val couponTabBundle = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable(KEY_COUPON_TAB_BUNDLE, CouponTabBundle::class.java)!!
        } else {
            requireArguments().getSerializable(KEY_COUPON_TAB_BUNDLE) as CouponTabBundle
        }
        parametersOf(couponTabBundle)
    }

    /**
     * The fragment passes itself to the adapter.
     */
    val adapter = BaseListAdapter(this)

    /**
     * Kept so that onDestroyView can remove the same instance it added.
     */
    private var paddingListener: PaddingListener? = null

    override fun attachChildControllers() {
        super.attachChildControllers()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null list
        // is skipped, so the adapter keeps its previous content.
        viewModel.viewItems.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                adapter.submitList(list)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DualRecyclerBinding2 {
        return DualRecyclerBinding2.inflate(inflater, container, false)
    }

    override fun createRootController(): CouponTabViewModel = viewModel

    override fun getScreen(): Screen? = null

    override fun onBindingCreated(binding: DualRecyclerBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val b = binding.secondList

        b.setNoOverScroll()
        b.layoutManager = WrappedLinearLayoutManager(context)
        b.adapter = adapter

        // The IntRef is shared with the listener, which only ever raises it. So the list's bottom
        // padding never drops below its starting value.
        val padding = Ref.IntRef()
        padding.element = b.paddingBottom // Первохначально устанавливает с XML'ки

        // The listener is attached only when the parent is a CouponFragment with a tab layout.
        // Otherwise the padding stays at its initial value.
        val listener = PaddingListener(padding, binding)
        paddingListener = listener

        (parentFragment as? CouponFragment)
            ?.binding
            ?.tabLayout
            ?.addOnLayoutChangeListener(listener)
    }

    override fun onDestroyView() {
        // Removing the listener before the view goes away stops the parent's tab layout from
        // holding on to the destroyed binding.
        paddingListener?.let { listener ->
            (parentFragment as? CouponFragment)
                ?.binding
                ?.tabLayout
                ?.removeOnLayoutChangeListener(listener)
        }
        paddingListener = null
        super.onDestroyView()
    }

    /**
     * With exactly one item left, removing it will empty the coupon, so the flag is set first. The
     * view model then closes the dialog when the empty coupon arrives with no add or delete
     * pending. With three items the flag stays off.
     */
    override fun onCouponSelected(couponItem: CouponItem) {
        val vm = viewModel

        if (vm.couponRepository.getCouponWrapper().size == 1) {
            vm.dismissOnEmptyCoupon = true
        }

        vm.couponRepository.removeItem(couponItem, Screen.COUPON)
    }

    override fun onCouponChanged(couponType: CouponType, couponItem: CouponItem) {
        val cd = parentFragment as? CouponFragment

        val vm = viewModel

        // For ORDINAR the view model first tries to change the item in the repository. For EXPRESS
        // and SYSTEM it always returns a match navigation command.
        val e = vm.computeOnCouponChangingEffect(couponType, couponItem)

        // Idle asks the parent dialog to refresh; a navigation command opens its target and then
        // closes the parent dialog. Without a CouponFragment parent, only the navigation
        // runs.
        when (e) {
            Idle -> {
                // The predicate passed here always returns true.
                cd?.viewModel?.updateCouponIfChanged { true }
            }
            is ExecuteNavCmd -> {
                e.navCmd.execute(activity)
                cd?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCouponToggled(couponType: CouponType, couponItem: CouponItem) {
        val vm = viewModel

        val constraints = couponItem.constraints

        // Title and message come from the coupon type and the item's constraint. ORDINAR reads
        // forOrdinar, while EXPRESS and SYSTEM read forMulti. For example, EXPRESS with LINKED
        // shows the linked title with the express-and-system message.
        val (title, message) = when (couponType) {
            CouponType.ORDINAR -> {
                when (constraints.forOrdinar) {
                    ForOrdinar.NOTHING -> {
                        // No constraint applies, so the method returns without showing a dialog.
                        return
                    }
                    ForOrdinar.CLOSED -> {
                        Pair(
                            R.string.unavailable,
                            R.string.coupon_constraint_unavailable_message
                        )
                    }
                    ForOrdinar.LOCAL -> {
                        Pair(
                            R.string.unavailable,
                            R.string.coupon_constraint_local_message
                        )
                    }
                }
            }

            CouponType.EXPRESS -> {
                when (constraints.forMulti) {
                    ForMulti.NOTHING -> {
                        return
                    }
                    ForMulti.CLOSED -> {
                        Pair(
                            R.string.unavailable,
                            R.string.coupon_constraint_unavailable_message
                        )
                    }
                    ForMulti.ORDINAR_ONLY -> {
                        Pair(
                            R.string.coupon_constraint_ordinar_only_title,
                            R.string.coupon_constraint_ordinar_only_message
                        )
                    }
                    ForMulti.LINKED -> {
                        Pair(
                            R.string.coupon_constraint_linked_title,
                            R.string.coupon_constraint_linked_express_and_system_message
                        )
                    }
                    ForMulti.LOCAL -> {
                        Pair(
                            R.string.unavailable,
                            R.string.coupon_constraint_local_message
                        )
                    }
                    // LIVE_LINE_CASE reuses the same texts as CLOSED.
                    ForMulti.LIVE_LINE_CASE -> {
                        Pair(
                            R.string.unavailable,
                            R.string.coupon_constraint_unavailable_message
                        )
                    }
                }
            }

            // Maps each forMulti value to the same texts as the EXPRESS branch, so a change to one
            // branch has to be made in both.
            CouponType.SYSTEM -> {
                when (constraints.forMulti) {
                    ForMulti.NOTHING -> {
                        return
                    }
                    ForMulti.CLOSED -> {
                        Pair(
                            R.string.unavailable,
                            R.string.coupon_constraint_unavailable_message
                        )
                    }
                    ForMulti.ORDINAR_ONLY -> {
                        Pair(
                            R.string.coupon_constraint_ordinar_only_title,
                            R.string.coupon_constraint_ordinar_only_message
                        )
                    }
                    ForMulti.LINKED -> {
                        Pair(
                            R.string.coupon_constraint_linked_title,
                            R.string.coupon_constraint_linked_express_and_system_message
                        )
                    }
                    ForMulti.LOCAL -> {
                        Pair(
                            R.string.unavailable,
                            R.string.coupon_constraint_local_message
                        )
                    }
                    ForMulti.LIVE_LINE_CASE -> {
                        Pair(
                            R.string.unavailable,
                            R.string.coupon_constraint_unavailable_message
                        )
                    }
                }
            }
        }

        // The dialog has a single OK action and no id set here.
        vm.postUiMessage(
            DialogUIMessage.Builder()
                .withTitle(title)
                .withMessage(message)
                .withPositiveActionText(R.string.ok)
                .create()
        )
    }

    /**
     * Clears at once, without the confirmation dialog that dismiss shows.
     */
    override fun clearCoupons() = viewModel.clearCoupons()

    /**
     * The EXTRA_EXPRESS_BONUS_ALLOWED flag picks which of the two bonus-details dialogs opens.
     */
    override fun onExpressBonusInfoClick() {
        viewModel.run {
            navigate(
                if (EXTRA_EXPRESS_BONUS_ALLOWED) {
                    ExpressBonusDetails1DialogNavCmd
                } else {
                    ExpressBonusDetails2DialogNavCmd
                }
            )
        }
    }

    /**
     * Despite its name, this closes nothing. It posts a cancelable yes/no confirmation carrying
     * ID_DIALOG_COUPON_CLEAR. Clearing only happens when navigate later receives that id.
     */
    override fun dismiss() {
        viewModel.run {
            postUiMessage(
                DialogUIMessage.Builder()
                    .withTitle(R.string.coupon_clear_dialog_title)
                    .withMessage(R.string.coupon_clear_dialog_message)
                    .withPositiveActionText(R.string.yes)
                    .withNegativeActionText(R.string.no)
                    .withId(ID_DIALOG_COUPON_CLEAR)
                    .withCancelable(true)
                    .create()
            )
        }
    }

    /**
     * Opens the removed item's match, using a match chain built from the current coupon, and then
     * closes the parent dialog if there is one.
     */
    override fun onCouponRemoved(couponItem: CouponItem) {
        val cd = parentFragment as? CouponFragment

        val vm = viewModel

        vm.createMatchCommand(couponItem)
            .execute(activity)

        cd?.dismissAllowingStateLoss()
    }

    /**
     * The base handling runs first for every id. Only the clear-confirmation id also clears the
     * coupon.
     */
    override fun navigate(id: Int, data: Map<String, Any?>) {
        super.navigate(id, data)

        if (id == ID_DIALOG_COUPON_CLEAR) {
            viewModel.run {
                clearCoupons()
            }
        }
    }
}
