/*
 * Shows voucher cards in a RecyclerView and lets the user copy a voucher's code or expand its
 * scope text. Each holder sets up its copy clicks once, when its row is inflated. Binding fills
 * the row from dataList and restores the expanded state from the item's isExpended flag. Expanding
 * writes that flag back into the item, so the state is kept through recycling and rebinding. The
 * clipboard service is looked up once, when the adapter is created.
 */
package app.belrirex.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.checkout.coupon.VoucherItem
import com.belrirex.app.android.R

class VoucherAdapter(var context: Context, var dataList: List<VoucherItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable because the cast allows a null service; copying then skips the clipboard but still
     * shows the toast.
     */
    var clipboardManager: ClipboardManager? =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

    inner class VoucherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView
        var codeView: TextView
        val offerView: TextView
        var validityView: TextView
        var scopeView: TextView
        var copyIcon: ImageView
        var expandIcon: ImageView
        // Same view as scopeView; shown or hidden by the expand icon
        val detailsView: TextView
        val descriptionView: TextView
        val priceView: TextView
        val buyButton: Button
        val imageView: ImageView

        init {
            titleView = itemView.findViewById(R.id.item_view_voucher_title)
            codeView = itemView.findViewById(R.id.item_view_voucher_code)
            offerView = itemView.findViewById(R.id.item_view_voucher_offer)
            validityView = itemView.findViewById(R.id.item_view_voucher_validity_tv)
            scopeView = itemView.findViewById(R.id.item_view_voucher_scope_tv)
            detailsView = itemView.findViewById(R.id.item_view_voucher_scope_tv)
            copyIcon = itemView.findViewById(R.id.item_view_voucher_copy)
            expandIcon = itemView.findViewById(R.id.item_view_voucher_details_expend)
            descriptionView = itemView.findViewById(R.id.item_view_voucher_txt)
            priceView = itemView.findViewById(R.id.item_view_voucher_price)
            buyButton = itemView.findViewById(R.id.item_view_voucher_buy)
            imageView = itemView.findViewById(R.id.item_view_voucher_layout_iv)
            // Both the copy icon and the description text copy the code of the item the holder is
            // bound to when clicked, read through adapterPosition rather than a position captured
            // here.
            copyIcon.setOnClickListener { copyVoucherCode(adapterPosition) }
            descriptionView.setOnClickListener { copyVoucherCode(adapterPosition) }
        }
    }

    /**
     * Puts the voucher code at pos on the clipboard as plain text and shows a short toast; pos
     * indexes dataList directly.
     */
    private fun copyVoucherCode(pos: Int) {
        val textToCopy: String = dataList[pos].voucherCode
        val clipData: ClipData = ClipData.newPlainText("voucherCodeCopy", textToCopy)
        clipboardManager?.setPrimaryClip(clipData)
        Toast.makeText(context, "ভাউচার কোড কপি হয়েছে!", Toast.LENGTH_SHORT).show()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VoucherHolder) {
            // The price and buy button are hidden on every bind, so this list never shows them.
            holder.priceView.visibility = View.GONE
            holder.buyButton.visibility = View.GONE
            val voucherItem: VoucherItem = dataList[position]
            holder.titleView.text = voucherItem.voucherTitle
            holder.codeView.text = voucherItem.voucherCode
            holder.validityView.text = voucherItem.validationDate.toString()
            holder.scopeView.text = "যেখানে প্রযোজ্যঃ ${voucherItem.voucherSubTitle}"
            holder.detailsView.visibility = if (voucherItem.isExpended) View.VISIBLE else View.GONE
            // A recycled holder may still be rotating from another item; cancelling first lets the
            // fixed rotation below stick, 180 degrees for expanded and 0 for collapsed.
            holder.expandIcon.animate().cancel()
            holder.expandIcon.rotation = if (voucherItem.isExpended) 180f else 0f
            holder.expandIcon.setOnClickListener {
                // voucherItem is the same object as dataList[position], so this check sees the
                // flag the previous click wrote; views are changed directly, without notifying the
                // adapter.
                if (voucherItem.isExpended) {
                    dataList[position].isExpended = false
                    holder.detailsView.visibility = View.GONE
                    holder.expandIcon.animate().setDuration(200).rotation(0f).start()
                } else {
                    dataList[position].isExpended = true
                    holder.detailsView.visibility = View.VISIBLE
                    holder.expandIcon.animate().setDuration(200).rotation(180f).start()
                }
            }
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the view type is
        // ignored since there is one row layout.
        return VoucherHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.item_view_amr_dis_voucher, p0, false
            )
        )
    }
}
