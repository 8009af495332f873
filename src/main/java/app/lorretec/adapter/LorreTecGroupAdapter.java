/*
 * Shows the user's own groups as rows, filling the image, remaining days, date, name and member
 * counts on each bind. Each row's member layout gets a LorreTecOwnExpandListener built from the
 * adapter, the holder and the bound position. Three buttons per row report taps through
 * OnGroupActionListener with the row position and an action code, and they do nothing until a
 * caller sets listener.
 */
package app.lorretec.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_Own_Fragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.analytics.PriceFormatter;
import app.group.model.MyGroupListDataModel;

import java.util.List;

public class LorreTecGroupAdapter extends RecyclerView.Adapter {
    /**
     * Null after construction; the button handlers skip the callback while it is null.
     */
    public OnGroupActionListener listener;
    /**
     * May be null; getItemCount then reports no rows.
     */
    public List<MyGroupListDataModel> items;

    public LorreTecGroupAdapter(List<MyGroupListDataModel> myGroupListDataModels) {
        this.items = myGroupListDataModels;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached and its direct
        // items.get calls do not run.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LorreTecGroupHolder holder = (LorreTecGroupHolder) viewHolder;
        // Default options only; no placeholder or transformation is applied.
        RequestOptions requestOptions = new RequestOptions();
        // The row's context is cast to Activity for Glide, so the list must live in an Activity
        // context; thumbnail(0.1f) first shows a load at one tenth of the target size while the
        // full image loads.
        Glide.with((Activity) holder.itemView.getContext()).load(this.items.get(position).getImage()).thumbnail(0.1f).apply(requestOptions).into(holder.productImage);
        // Unlike the other adapter, only the day number passes through PriceFormatter.format, and
        // the suffix is appended afterwards.
        holder.remainDaysText.setText(PriceFormatter.format(this.items.get(position).getDay()) + " \u09a6\u09bf\u09a8");
        holder.productDateText.setText(this.items.get(position).getInsertedOn());
        holder.groupNameText.setText(this.items.get(position).getGroupName());
        holder.totalMemberText.setText(PriceFormatter.format(this.items.get(position).getStartMember()));
        // getCustomers() must return a non-null list here because size() is called directly.
        holder.joinedMemberText.setText(PriceFormatter.format(this.items.get(position).getCustomers().size()));
        // A new listener is created on every bind and replaces the previous one, so it carries the
        // position this holder was last bound to, fixed at bind time.
        holder.memberLayout.setOnClickListener(new LorreTecOwnExpandListener(this, holder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row; viewType is ignored
        // because every row uses the same layout.
        return new LorreTecGroupHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.free_buy_own_group_adapter, viewGroup, false));
    }

    /**
     * Caches the row's views once per holder and attaches the three button handlers; several
     * cached views are not used by the binding shown here.
     */
    public class LorreTecGroupHolder
    extends RecyclerView.ViewHolder {
        public TextView joinedMemberText;
        public TextView totalMemberText;
        public RecyclerView memberRecycler;
        public ImageView arrowIcon;
        public RelativeLayout memberNameLayout;
        public LinearLayout memberLayout;
        public TextView groupNameText;
        public TextView productDateText;
        public TextView remainDaysText;
        public ImageView productImage;
        public TextView joinText;
        public ImageView referButton;
        public ImageView whatsAppShareButton;
        public ImageView messengerShareButton;

        public LorreTecGroupHolder(View view) {
            super(view);
            this.joinedMemberText = (TextView)view.findViewById(R.id.joinedMemberTv);
            this.totalMemberText = (TextView)view.findViewById(R.id.totalMemberTv);
            this.memberRecycler = (RecyclerView)view.findViewById(R.id.groupmemberRecyclerView);
            this.arrowIcon = (ImageView)view.findViewById(R.id.arrowIv);
            this.memberNameLayout = (RelativeLayout)view.findViewById(R.id.groupMemberNameLayout);
            this.memberLayout = (LinearLayout)view.findViewById(R.id.groumMemberLayout);
            this.groupNameText = (TextView)view.findViewById(R.id.groupnameTv);
            this.productDateText = (TextView)view.findViewById(R.id.productDate);
            this.remainDaysText = (TextView)view.findViewById(R.id.remainDaysTv);
            this.productImage = (ImageView)view.findViewById(R.id.free_product_image);
            this.joinText = (TextView)view.findViewById(R.id.joinTv);
            this.referButton = (ImageView)view.findViewById(R.id.referBtn);
            this.whatsAppShareButton = (ImageView)view.findViewById(R.id.free_buy_share_whatsup);
            this.messengerShareButton = (ImageView)view.findViewById(R.id.free_buy_share_massenger);
            // action codes: 1 = WhatsApp share, 2 = Messenger share, 3 = refer
            this.referButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one assigned after binding still
                    // receives taps.
                    OnGroupActionListener onGroupActionListener = LorreTecGroupHolder.this.getOuterAdapter().listener;
                    if (onGroupActionListener != null) {
                        // Reading the position at click time keeps the index correct after the
                        // holder is rebound to another row.
                        int position = LorreTecGroupHolder.this.getAdapterPosition();
                        onGroupActionListener.onGroupAction(view, position, 3);
                    }
                }
            });
            this.whatsAppShareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OnGroupActionListener onGroupActionListener = LorreTecGroupHolder.this.getOuterAdapter().listener;
                    if (onGroupActionListener != null) {
                        int position = LorreTecGroupHolder.this.getAdapterPosition();
                        onGroupActionListener.onGroupAction(view, position, 1);
                    }
                }
            });
            this.messengerShareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OnGroupActionListener onGroupActionListener = LorreTecGroupHolder.this.getOuterAdapter().listener;
                    if (onGroupActionListener != null) {
                        int position = LorreTecGroupHolder.this.getAdapterPosition();
                        onGroupActionListener.onGroupAction(view, position, 2);
                    }
                }
            });
        }

        /**
         * Lets the anonymous click handlers reach the enclosing adapter's listener field.
         */
        final LorreTecGroupAdapter getOuterAdapter() {
            return LorreTecGroupAdapter.this;
        }

    }
    /**
     * Implemented by the caller; clickType carries the code sent by the tapped button, which is 1,
     * 2 or 3, and view is the button itself.
     */
    public static interface OnGroupActionListener {
        void onGroupAction(View view, int position, int clickType);
    }
}
