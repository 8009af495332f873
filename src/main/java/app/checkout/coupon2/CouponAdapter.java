/*
 * Lists vouchers in a RecyclerView, one item_view_coupon_apply row each, showing the voucher's
 * title, code and discount amount. Every row is a CouponViewHolder, whose click handler passes the
 * view and its current adapter position to itemClickListener if one is set. The adapter keeps the
 * list reference it was given, so callers that change that list must notify the adapter.
 */
package app.checkout.coupon2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import java.util.List;

import app.analytics.PriceFormatter;
import app.checkout.coupon.VoucherItem;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<VoucherItem> coupons;
    public OnCouponClickListener itemClickListener;

    /**
     * couponList must be non-null, since getItemCount calls size on it.
     */
    public CouponAdapter(Context context, List<VoucherItem> couponList) {
        this.coupons = couponList;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VoucherItem voucherItem = coupons.get(position);

        // onCreateViewHolder creates only CouponViewHolder rows, so this branch runs for every
        // position.
        if (holder instanceof CouponViewHolder) {
            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;

            couponViewHolder.titleText.setText(voucherItem.getVoucherTitle());
            couponViewHolder.codeText.setText(voucherItem.getVoucherCode());

            if (voucherItem.getVoucherType() == 3) {
                couponViewHolder.priceText.setText("");
            } else {
                String offerValue = "(-\u09f3" + PriceFormatter.format(voucherItem.getUptoAmount(), true) + ")";
                couponViewHolder.priceText.setText(offerValue);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_coupon_apply, parent, false);
        return new CouponViewHolder(view);
    }

    /**
     * Callback for row taps, given the tapped view and its adapter position.
     */
    public interface OnCouponClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * An inner class rather than a static one, so the click handler can read the adapter's current
     * itemClickListener.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView codeText;
        public TextView priceText;

        public CouponViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_view_coupon_apply_title_text);
            codeText = itemView.findViewById(R.id.item_view_coupon_apply_coupon_text);
            priceText = itemView.findViewById(R.id.item_view_coupon_apply_coupon_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read at tap time, so it reflects moves made since
                        // binding; it is RecyclerView.NO_POSITION (-1) while the row is being
                        // removed.
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
