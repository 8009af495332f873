/*
 * Applies a choice from the option dialog: it marks the selected row, closes the dialog and
 * derives category and subcategory ids from the option text. It then reloads the flash deals with
 * a request built from those ids.
 */
package app.brivatro

import android.app.Dialog
import app.analytics.PriceFormatter
import app.blog.EventInfoRequest
import app.groupbuy.listing2.OptionListAdapter

class SortDialogListener(
    private val fragment: BrivaTroFragment2,
    private val filter: OptionListAdapter,
    private val dialog: Dialog,
    private val options: List<String>
) : OptionListAdapter.ItemClickListener {

    override fun onItemClick(position: Int, itemPosition: Int) {
        filter.selectedPosition = position
        fragment.filterPosition = position
        filter.notifyDataSetChanged()
        dialog.dismiss()
        val selectedOption = options[position]
        // Any option other than this fixed label must have the form "category - subcategory" with
        // text on both sides. For example, "1,234 - 5" loses its commas and gives "1234" and "5",
        // which are digit-converted and then parsed by toInt.
        if (selectedOption != "সব প্রোডাক্ট") {
            val categoryParts = selectedOption.split(" - ").dropLastWhile { it.isEmpty() }.toTypedArray()
            val cleanedCategory = categoryParts[0].replace(",", "")
            fragment.categoryId = PriceFormatter.toEnglishDigits(cleanedCategory).toInt()
            val cleanedSubCategory = categoryParts[1].replace(",", "")
            fragment.subCategoryId = PriceFormatter.toEnglishDigits(cleanedSubCategory).toInt()
        } else {
            // The fixed label resets both filters to 0.
            fragment.categoryId = 0
            fragment.subCategoryId = 0
        }
        // The request combines the fragment's deal type, event kind, sort order and keyword with
        // the new ids, and fixed numbers fill the other arguments.
        val requestObj = EventInfoRequest(
            fragment.dealType,
            0,
            0,
            0,
            0,
            20,
            fragment.categoryId,
            fragment.subCategoryId,
            0,
            100,
            fragment.eventKind,
            fragment.sortOrder,
            fragment.searchKeyword
        )
        fragment.loadFlashDeals(requestObj, false)
    }
}
