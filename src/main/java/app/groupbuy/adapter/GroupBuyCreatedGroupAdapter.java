/*
 * Shows the user's created groups as list rows and handles three tap targets on each row.
 * onCreateViewHolder inflates a row, and the CreatedGroupHolder constructor finds its views and
 * attaches click handlers once per holder. onBindViewHolder then fills those views each time the
 * row is shown. The handlers read the adapter's listener field, so taps do nothing until a caller
 * assigns it. When it is set, it is cast to AdapterListener, and its callback.owner fragment
 * supplies the groups list, the progress dialog, the member dialog and the activity used for
 * sharing. The invite handler builds a Firebase dynamic link and passes the shortening result to
 * ShareLinkCompleteListener.
 */
package app.groupbuy.adapter;

import com.belrirex.app.android.group_buy.AdapterListener;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.group_buy.GroupBuyCreatedGroupListFragment;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.analytics.PriceFormatter;
import app.group.model.MyGroupListDataModel;

import java.util.List;
import java.util.Objects;

public class GroupBuyCreatedGroupAdapter extends RecyclerView.Adapter {
    /**
     * Null after construction; every click handler in CreatedGroupHolder checks it and does
     * nothing while it is null.
     */
    public OnGroupClickListener listener;
    public Context context;
    /**
     * Stored as given and read directly by getItemCount and onBindViewHolder, so it must be
     * non-null and the adapter must be notified after the caller changes it.
     */
    public List<MyGroupListDataModel> groups;
    /**
     * Set by the caller: 1 hides the invite button on every row, and any other value shows it.
     */
    public int mode;

    public GroupBuyCreatedGroupAdapter(Context context, List<MyGroupListDataModel> list, int mode) {
        this.context = context;
        this.groups = list;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CreatedGroupHolder
        // instances.
        CreatedGroupHolder createdGroupHolder = (CreatedGroupHolder)viewHolder;
        MyGroupListDataModel myGroupListDataModel = this.groups.get(position);
        // Both branches set visibility explicitly because holders are recycled, and a row would
        // otherwise keep the state left by whichever row used the holder before.
        if (this.mode == 1) {
            createdGroupHolder.inviteButton.setVisibility(View.GONE);
        } else {
            createdGroupHolder.inviteButton.setVisibility(View.VISIBLE);
        }
        // Glide loads the image asynchronously into dealImage, using the adapter's stored context.
        Glide.with(this.context).load(myGroupListDataModel.getImage()).into(createdGroupHolder.dealImage);
        createdGroupHolder.nameText.setText(myGroupListDataModel.getGroupName());
        createdGroupHolder.timeStampText.setText(myGroupListDataModel.getInsertedOn());
        // The day count is joined with a fixed suffix first, so PriceFormatter.format receives the
        // whole combined string, not just the number.
        createdGroupHolder.deadlineText.setText(PriceFormatter.format(String.valueOf(myGroupListDataModel.getDay() + " \u09a6\u09bf\u09a8")));
        // memberText and joinedMemberText both show the customer count; getCustomers() must return
        // a non-null list here because size() is called directly.
        createdGroupHolder.memberText.setText(PriceFormatter.format(myGroupListDataModel.getCustomers().size()));
        createdGroupHolder.joinedMemberText.setText(PriceFormatter.format(myGroupListDataModel.getCustomers().size()));
        // The denominator shown next to the joined count is the group's start member count.
        createdGroupHolder.totalMemberText.setText(PriceFormatter.format(myGroupListDataModel.getStartMember()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself; viewType is
        // ignored because every row uses the same layout.
        return new CreatedGroupHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_group_buy_created_group, viewGroup, false));
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values, and
     * attaches the row's click handlers.
     */
    public class CreatedGroupHolder
    extends RecyclerView.ViewHolder {
        public ImageView dealImage;
        public TextView nameText;
        public TextView timeStampText;
        public TextView deadlineText;
        public TextView memberText;
        public RelativeLayout membersLayout;
        public TextView joinedMemberText;
        public TextView totalMemberText;
        public Button inviteButton;

        public CreatedGroupHolder(View view) {
            super(view);
            this.dealImage = (ImageView)view.findViewById(R.id.item_view_group_buy_created_group_deal_image);
            this.nameText = (TextView)view.findViewById(R.id.item_view_group_buy_created_group_name);
            this.timeStampText = (TextView)view.findViewById(R.id.item_view_group_buy_created_group_timeStamp_TV);
            this.deadlineText = (TextView)view.findViewById(R.id.item_view_group_buy_created_group_deadLine_TV);
            this.memberText = (TextView)view.findViewById(R.id.item_view_group_buy_created_group_member_TV);
            TextView incomeText = (TextView)view.findViewById(R.id.item_view_group_buy_created_group_income_TV);
            this.membersLayout = (RelativeLayout)view.findViewById(R.id.item_view_group_buy_created_group_members_layout);
            this.joinedMemberText = (TextView)view.findViewById(R.id.item_view_group_buy_created_group_joined_member_TV);
            this.totalMemberText = (TextView)view.findViewById(R.id.item_view_group_buy_created_group_total_member_TV);
            this.inviteButton = (Button)view.findViewById(R.id.item_view_group_buy_created_group_invite_Btn);
            TextView noteText = (TextView)view.findViewById(R.id.item_view_group_buy_created_group_note_TV);
            // Handlers are attached once per holder, not per bind, so the ones that need a row
            // read it at click time through getAdapterPosition.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one assigned after the rows were
                    // bound still takes effect.
                    OnGroupClickListener onGroupClickListener = CreatedGroupHolder.this.getOuterAdapter().listener;
                    if (onGroupClickListener != null) {
                        // a click on the whole item triggers no further action
                        CreatedGroupHolder.this.getAdapterPosition();
                        Objects.requireNonNull((AdapterListener) onGroupClickListener);
                    }
                }
            });
            // The invite tap shows a blocking progress dialog, builds a long dynamic link for the
            // tapped group, and asks Firebase to shorten it.
            this.inviteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OnGroupClickListener onGroupClickListener = CreatedGroupHolder.this.getOuterAdapter().listener;
                    if (onGroupClickListener != null) {
                        // Reading the position at click time keeps the index correct after this
                        // holder has been rebound to another row.
                        int position = CreatedGroupHolder.this.getAdapterPosition();
                        AdapterListener adapterListener = (AdapterListener) onGroupClickListener;
                        // The group comes from the fragment's own groups list, not from this
                        // adapter's list, so both lists must be in the same order for the index to
                        // select the tapped row.
                        MyGroupListDataModel group = adapterListener.callback.owner.groups.get(position);
                        GroupBuyCreatedGroupListFragment fragment = adapterListener.callback.owner;
                        Objects.requireNonNull(fragment);
                        try {
                            // The dialog is created once and kept on the fragment, so later taps
                            // and ShareLinkCompleteListener reuse and dismiss that same instance.
                            if (fragment.progressDialog == null) {
                                (fragment.progressDialog = new ProgressDialog(fragment.getActivity()))
                                        .setMessage(fragment.getString(R.string.loading_checkorder_process));
                                fragment.progressDialog.setIndeterminate(true);
                            }
                            fragment.progressDialog.show();
                            // Made non-cancelable so the user cannot close it before the link
                            // result arrives; ShareLinkCompleteListener dismisses it on both
                            // success and failure.
                            fragment.progressDialog.setCancelable(false);
                        } catch (Exception e) {
                            // Any exception while creating or showing the dialog is only printed,
                            // so link creation below still runs.
                            e.printStackTrace();
                        }
                        GroupBuyCreatedGroupListFragment shareFragment = adapterListener.callback.owner;
                        Objects.requireNonNull(shareFragment);
                        // This builder only receives the finished long link below and requests the
                        // short form of it.
                        DynamicLink.Builder shortLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                        int dealId = group.getDealId();
                        int groupId = group.getGroupId();
                        // This second builder holds the full parameters: the domain prefix, the
                        // deep link, the Android package and fallback, the social preview and the
                        // analytics source.
                        DynamicLink.Builder linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                                .setDomainUriPrefix("https://link.shop.example");
                        // The deep link path embeds the deal id and then the group id; for deal 15
                        // and group 42 it ends in 15/free/42, and the fallback URL uses the same
                        // ids.
                        linkBuilder.setLink(Uri.parse("https://m.shop.example/product/" + dealId + "/free/" + groupId));
                        // Android package name and fallback url
                        linkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(FirebaseApp.getInstance().getApplicationContext().getPackageName())
                                .setFallbackUrl(Uri.parse("https://m.shop.example/Product/" + dealId + "/free/" + groupId))
                                .build());
                        // social preview title, description and image
                        linkBuilder.setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle("\u0995\u09bf\u09a8\u09a4\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8 ")
                                .setDescription("\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u099f\u09bf \u0986\u09ae\u09bf \u0995\u09bf\u09a8\u09a4\u09c7\u099b\u09bf! \u0986\u09aa\u09a8\u09bf\u0993 \u0995\u09bf\u09a8\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8 \u0986\u099c\u0995\u09c7\u09b0 \u09a1\u09bf\u09b2 \u09a5\u09c7\u0995\u09c7,\n\u0995\u09bf\u09a8\u09a4\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8")
                                .setImageUrl(Uri.parse(group.getImage()))
                                .build());
                        // Tags the link with a fixed analytics source so shares from the app can
                        // be told apart.
                        linkBuilder.setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder()
                                .setSource("AndroidApp")
                                .build());
                        // the long link is shortened and shared once the short link is ready
                        shortLinkBuilder.setLongLink(Uri.parse(linkBuilder.buildDynamicLink().getUri().toString()));
                        // Registered against the fragment's activity, so the Tasks API drops the
                        // listener if that activity stops before the short link arrives.
                        shortLinkBuilder.buildShortDynamicLink().addOnCompleteListener(shareFragment.getActivity(), new ShareLinkCompleteListener(shareFragment));
                    }
                }
            });
            // Tapping the members area opens the fragment's member dialog for the tapped group.
            this.membersLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OnGroupClickListener onGroupClickListener = CreatedGroupHolder.this.getOuterAdapter().listener;
                    if (onGroupClickListener != null) {
                        int position = CreatedGroupHolder.this.getAdapterPosition();
                        AdapterListener adapterListener = (AdapterListener) onGroupClickListener;
                        MyGroupListDataModel group = adapterListener.callback.owner.groups.get(position);
                        // The dialog opens only when the group has at least one customer; null and
                        // empty lists are ignored.
                        if (group.getCustomers() != null && !group.getCustomers().isEmpty()) {
                            adapterListener.callback.owner.showMembersDialog(group.getCustomers());
                        }
                    }
                }
            });
        }

        /**
         * Lets the anonymous click handlers reach the enclosing adapter's listener field.
         */
        final GroupBuyCreatedGroupAdapter getOuterAdapter() {
            return GroupBuyCreatedGroupAdapter.this;
        }

    }
    /**
     * Declares no methods; the click handlers cast any assigned listener to AdapterListener, so a
     * listener of any other type throws ClassCastException on the first handled tap.
     */
    public static interface OnGroupClickListener {
    }
}
