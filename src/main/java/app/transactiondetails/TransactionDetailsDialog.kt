/*
 * Shows one transaction in a bottom sheet. The transaction travels as a Serializable in the
 * fragment arguments: show() puts it there, and the lazy transaction property reads it back on
 * first use. createBinding inflates the layout, looks up each required view and wraps the views in
 * a TintedItemBinding. onBindingCreated then fills that binding from the transaction, picks a
 * label from its bonus, finished and deposit flags, and wires a click that copies the transaction
 * id to the clipboard. The view model comes from Koin and is handed to the base class through
 * getScreenConfig.
 */
package app.transactiondetails

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.TintedItemBinding
import app.jalvedor.PlaceholderViewModel
import app.common.util.copyToClipboardWithLabelRes
import app.common.util.createDateTimeFormat
import app.common.util.formatTimestamp
import app.common.util.setImageRes
import app.common.util.setOnClickAction
import app.common.util.setText
import app.common.util.setTextRes
import app.common.util.setVisible
import app.common.util.setVisibleOrGone
import drive.Transaction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getUIAmount
import com.welteza.app.uiCore.widget.TintableImageView
import java.text.SimpleDateFormat

class TransactionDetailsDialog : BaseBottomSheetDialogFragment<ViewBinding>() {

    private val viewModel: PlaceholderViewModel by viewModel()
    /**
     * One formatter per dialog instance, used only to render the transaction date.
     */
    private val dateFormat: SimpleDateFormat = createDateTimeFormat()

    /**
     * Read lazily because the arguments exist only after show() has set them; requireArguments
     * throws if none are set, and the key must match the one used in show().
     */
    private val transaction: Transaction by lazy {
        // API 33 added the typed getSerializable overload; the !! throws if the key holds nothing,
        // while the older path casts the untyped result.
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable("TransactionDetailsDialog_transaction", Transaction::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("TransactionDetailsDialog_transaction") as Transaction
        }
    }

    /**
     * Hands the injected view model to the base sheet.
     */
    override fun getScreenConfig(): BaseViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated without attaching to container; the root is later cast to ConstraintLayout,
        // which throws if the layout's root is another type.
        val view = inflater.inflate(R.layout.dialog_transaction, container, false)
        // Every view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val dateAndTimeTextMd1 = view.findViewById<AppCompatTextView>(R.id.date_and_time_text)
            ?: throw missingView(R.id.date_and_time_text)
        val dateAndTimeTitleMd1 = view.findViewById<AppCompatTextView>(R.id.date_and_time_title)
            ?: throw missingView(R.id.date_and_time_title)
        val detailsTextMd1 = view.findViewById<AppCompatTextView>(R.id.details_text)
            ?: throw missingView(R.id.details_text)
        val detailsTitleMd1 = view.findViewById<AppCompatTextView>(R.id.details_title)
            ?: throw missingView(R.id.details_title)
        val dialogTransactionMd1 = view as ConstraintLayout
        val dividerViewMd1 = view.findViewById<View>(R.id.divider_view)
            ?: throw missingView(R.id.divider_view)
        val transactionNumberButtonMd1 = view.findViewById<View>(R.id.transaction_number_button)
            ?: throw missingView(R.id.transaction_number_button)
        val transactionNumberImageViewMd1 = view.findViewById<AppCompatImageView>(R.id.transaction_number_image_view)
            ?: throw missingView(R.id.transaction_number_image_view)
        val transactionNumberTextMd1 = view.findViewById<AppCompatTextView>(R.id.transaction_number_text)
            ?: throw missingView(R.id.transaction_number_text)
        val transactionNumberTitleMd1 = view.findViewById<AppCompatTextView>(R.id.transaction_number_title)
            ?: throw missingView(R.id.transaction_number_title)
        val transactionTypeBadgeMd1 = view.findViewById<TintableImageView>(R.id.transaction_type_badge)
            ?: throw missingView(R.id.transaction_type_badge)
        val transactionTypeIconMd1 = view.findViewById<AppCompatImageView>(R.id.transaction_type_icon)
            ?: throw missingView(R.id.transaction_type_icon)
        val transactionTypeTextMd1 = view.findViewById<AppCompatTextView>(R.id.transaction_type_text)
            ?: throw missingView(R.id.transaction_type_text)
        val transactionValueTextMd1 = view.findViewById<AppCompatTextView>(R.id.transaction_value_text)
            ?: throw missingView(R.id.transaction_value_text)
        // The binding's fields are filled positionally from these arguments, so their order
        // decides which view each field refers to.
        return TintedItemBinding(dialogTransactionMd1, dateAndTimeTextMd1, detailsTextMd1, transactionNumberButtonMd1, transactionNumberTextMd1, transactionNumberTitleMd1, transactionTypeBadgeMd1, transactionTypeIconMd1, transactionTypeTextMd1, transactionValueTextMd1)
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The cast throws unless the TintedItemBinding from createBinding arrives here; it also
        // smart-casts binding for the lines below.
        val mdBinding = binding as TintedItemBinding
        setText(binding.titleText, transaction.date.formatTimestamp(dateFormat))
        // The currency for the amount text comes from router.user on each bind.
        val betCurrency = getBetCurrency(router.user)
        setText(binding.badgeText, transaction.getUIAmount(false, betCurrency))
        setText(binding.leftText, transaction.id)
        // Bonus transactions hide the id, its neighbor and the clickable divider view, so the copy
        // action below cannot be reached for them.
        setVisible(binding.leftText, !transaction.isBonus)
        setVisible(binding.rightText, !transaction.isBonus)
        setVisible(binding.dividerView, !transaction.isBonus)
        setText(binding.subtitleText, transaction.name)
        // Bonus is checked first and wins over the other flags; otherwise the finished and deposit
        // flags pick one of four labels, e.g. unfinished with isDeposit false gives
        // withdrawal_request.
        val mdText = when {
            transaction.isBonus -> {
                R.string.bonus
            }
            transaction.isFinished && transaction.isDeposit -> {
                R.string.depositing
            }
            transaction.isFinished && !transaction.isDeposit -> {
                R.string.withdrawing
            }
            !transaction.isFinished && transaction.isDeposit -> {
                R.string.deposit_request
            }
            !transaction.isFinished && !transaction.isDeposit -> {
                R.string.withdrawal_request
            }
            else -> 0
        }
        binding.footerText.setTextRes(mdText)
        // Badge text and tinted icon appear only for deposits; the icon image switches between the
        // deposit and withdraw drawables on the same flag.
        binding.badgeText.setVisibleOrGone(transaction.isDeposit)
        binding.tintedIcon.setVisibleOrGone(transaction.isDeposit)
        binding.iconImage.setImageRes(if (transaction.isDeposit) R.drawable.ic_deposit else R.drawable.ic_withdraw)
        binding.dividerView.setOnClickAction {
            // Copies the text shown at click time, which onBindingCreated set to the transaction
            // id; the helper's Boolean result chooses the success or clipboard-error toast.
            val mdText2 = if (context.copyToClipboardWithLabelRes(R.string.information, mdBinding.leftText.text.toString())) {
                R.string.copied
            } else {
                R.string.err_clipboard_not_allowed
            }
            Toast.makeText(context, mdText2, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val DEFAULT_INT = 0

        /** Shows the dialog for transaction, stored in the arguments under the key read above. */
        fun show(fragmentManager: androidx.fragment.app.FragmentManager, transaction: Transaction) {
            TransactionDetailsDialog().apply {
                arguments = Bundle().apply { putSerializable("TransactionDetailsDialog_transaction", transaction) }
            }.show(fragmentManager, "TransactionDetailsDialog")
        }
    }
}
