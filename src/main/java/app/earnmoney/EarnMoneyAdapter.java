/*
 * Feeds a RecyclerView with three fixed header rows (banner slider, tab bar, category label)
 * followed by one row per catalog in items. getItemViewType picks the row kind by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Catalog rows
 * find their item at the adapter position minus headerCount. Every click, tab change and banner
 * slide is forwarded to listener, which is cast to CatalogItemListener; all forwarding is skipped
 * while listener is null. Shared fields such as position and imageAdapter are overwritten on each
 * catalog bind. updateHeader refreshes only the category row.
 */
package app.earnmoney;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PriceFormatter;
import app.remote.model.reselling.ResellCatalogDetailsData;
import f.a.a.a.slider.ImageSlider;
import app.ui.catalog.image.ResellImageAdapter;

import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class EarnMoneyAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks the adapter forwards user actions to. Positions passed for catalog rows are
     * adapter positions, which include the header rows.
     */
    public interface OnCatalogClickListener {
        void onItemClick(View view, int position);

        void onPageRequested(View view, int page, int position);

        void onTabSelected(View view, int tabIndex);

        void onBannerItemClick(View view, int position);

        void onCategoryItemClick(View view);
    }

    public Context context;
    /**
     * Catalog list indexed by adapter position minus headerCount, so adapter row 3 shows
     * items.get(0).
     */
    public List<ResellCatalogDetailsData> items;
    /**
     * Image urls handed to the banner slider each time the slider row is bound.
     */
    public ArrayList<String> bannerUrls;
    public OnCatalogClickListener listener;
    public ImageSlider bannerSlider;
    public ResellImageAdapter imageAdapter;
    /**
     * Index into items of the most recently bound catalog row; each catalog bind overwrites it.
     */
    public int position = 0;
    public int shareType;
    /**
     * Number of fixed rows ahead of the catalogs. getItemCount and the catalog index both depend
     * on it.
     */
    public int headerCount = 3;
    public boolean showHeader;
    public String headerText;

    public EarnMoneyAdapter(Context context, List<ResellCatalogDetailsData> items, ArrayList<String> bannerUrls, int shareType, boolean showHeader, String headerText) {
        this.context = context;
        this.items = items;
        this.bannerUrls = bannerUrls;
        this.shareType = shareType;
        this.showHeader = showHeader;
        this.headerText = headerText;

        // One slider instance per adapter. Each bind of the slider row sets it up again on that
        // row's view.
        bannerSlider = ImageSlider.Companion.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // With 10 catalogs this returns 13; with no catalogs only the three header rows remain.
        return items.size() + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("innerAdapter pos", "" + position);
        // Row 0 is the slider (10), row 1 the tabs (20) and row 2 the category label (50). Later
        // rows are catalogs (40) whenever items is non-empty.
        if (position == 0) {
            return 10;
        } else if (position == 1) {
            return 20;
        } else if (position == 2) {
            return 50;
        } else if (items.size() != 0) {
            return 40;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type not matched here, including 40, gets a CatalogViewHolder.
        if (viewType == 10) {
            return new SliderViewHolder(LayoutInflater.from(context).inflate(R.layout.earn_money_slider_lay, parent, false));
        } else if (viewType == 20) {
            return new TabViewHolder(LayoutInflater.from(context).inflate(R.layout.earn_money_tab_lay, parent, false));
        } else if (viewType == 50) {
            return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.earn_money_cat_lay, parent, false));
        } else if (viewType == 30) {
            return new LoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.loading_layout, parent, false));
        }
        return new CatalogViewHolder(LayoutInflater.from(context).inflate(R.layout.reslling_listing_page_adapter_vtype_one, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int adapterPosition) {
        // Each branch checks both the holder class and the view type before casting.
        if (holder instanceof SliderViewHolder && holder.getItemViewType() == 10) {
            SliderViewHolder viewHolder = (SliderViewHolder) holder;
            // The page listener is replaced on every bind and reports the selected slide index to
            // onBannerItemClick.
            bannerSlider.setupSlider(viewHolder.itemParent, bannerUrls, 4000);
            bannerSlider.pageListener = new ImageSlider.PageSelectedListener() {
                @Override
                public void onSlideSelected(int position) {
                    if (listener != null) {
                        ((CatalogItemListener) listener).onBannerItemClick(((SliderViewHolder) holder).itemParent, position);
                    }
                }
            };
        } else if (holder instanceof TabViewHolder && holder.getItemViewType() == 20) {
            // the tab row needs no binding
        } else if (holder instanceof CatalogViewHolder && holder.getItemViewType() == 40) {
            // For adapter position 5 this gives items index 2.
            position = adapterPosition - headerCount;
            CatalogViewHolder viewHolder = (CatalogViewHolder) holder;
            // Keeps the adapter position, with headers included, for the click callbacks below, so
            // they report 5 rather than 2.
            final int catalogPosition = adapterPosition;

            // A fresh layout manager and image adapter are set on each bind, so a recycled holder
            // shows this catalog's images.
            viewHolder.imageRecyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.imageRecyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            imageAdapter = new ResellImageAdapter(items.get(position).getCatalogImage(), viewHolder.imageRecyclerView.getContext());
            viewHolder.imageRecyclerView.setAdapter(imageAdapter);
            // An image tap reports the catalog's adapter position; the image index is only logged.
            imageAdapter.listener = new ResellImageAdapter.OnItemClickListener() {
                @Override
                public void onImageClick(View imageView, int imagePosition) {
                    if (listener != null) {
                        Log.e("innerAdapterr in", imagePosition + " " + catalogPosition);
                        ((CatalogItemListener) listener).onItemClick(imageView, catalogPosition);
                    }
                }
            };

            viewHolder.nameText.setText(items.get(position).getCatalogName());
            // Shows the catalog's discount price, formatted by PriceFormatter, inside a fixed
            // prefix and suffix.
            viewHolder.priceText.setText("৳ " + PriceFormatter.format(items.get(position).getDiscountPrice()) + " থেকে শুরু");

            // Any shareType other than 1, 2 or 3 (for example 0) takes the default branch. Case 1
            // sets the card visibility and background but leaves shareIcon unchanged. Case 3 hides
            // the single share card and shows the two-button card.
            switch (shareType) {
                default:
                    viewHolder.shareCard.setVisibility(View.VISIBLE);
                    viewHolder.shareMultipleCard.setVisibility(View.GONE);
                    viewHolder.shareLayout.setBackgroundColor(Color.parseColor("#25D366"));
                    viewHolder.shareIcon.setVisibility(View.VISIBLE);
                    viewHolder.shareIcon.setImageResource(R.drawable.ic_icon_whatsapp_white);
                    break;
                case 1:
                    viewHolder.shareCard.setVisibility(View.VISIBLE);
                    viewHolder.shareMultipleCard.setVisibility(View.GONE);
                    viewHolder.shareLayout.setBackgroundColor(Color.parseColor("#25D366"));
                    break;
                case 2:
                    viewHolder.shareCard.setVisibility(View.VISIBLE);
                    viewHolder.shareMultipleCard.setVisibility(View.GONE);
                    viewHolder.shareLayout.setBackgroundColor(Color.parseColor("#0084FF"));
                    viewHolder.shareIcon.setVisibility(View.VISIBLE);
                    viewHolder.shareIcon.setImageResource(R.drawable.ic_icon_message_white);
                    break;
                case 3:
                    viewHolder.shareCard.setVisibility(View.GONE);
                    viewHolder.shareMultipleCard.setVisibility(View.VISIBLE);
                    break;
            }

            // The single share button forwards the adapter's shareType, while the two buttons of
            // the multiple card below always forward 1 and 2.
            viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        ((CatalogItemListener) listener).onPageRequested(view, catalogPosition, shareType);
                    }
                }
            });

            viewHolder.shareLayoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        ((CatalogItemListener) listener).onPageRequested(view, catalogPosition, 1);
                    }
                }
            });

            viewHolder.shareLayoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        ((CatalogItemListener) listener).onPageRequested(view, catalogPosition, 2);
                    }
                }
            });

        } else if (holder instanceof CategoryViewHolder && holder.getItemViewType() == 50) {
            // The row stays in the list either way; showHeader only switches mainLayout between
            // VISIBLE and GONE, and the text is set only when it is shown.
            if (showHeader) {
                CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
                if (viewHolder.mainLayout.getVisibility() == View.GONE) {
                    viewHolder.mainLayout.setVisibility(View.VISIBLE);
                }
                viewHolder.categoryName.setText(headerText);
            } else {
                CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
                if (viewHolder.mainLayout.getVisibility() == View.VISIBLE) {
                    viewHolder.mainLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public class CatalogViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView imageRecyclerView;
        public TextView nameText;
        public TextView priceText;
        public RelativeLayout shareLayout;
        public LinearLayout shareLayoutOne;
        public LinearLayout shareLayoutTwo;
        public ImageView shareIcon;
        public CardView shareCard;
        public CardView shareMultipleCard;

        public CatalogViewHolder(View itemView) {
            super(itemView);

            imageRecyclerView = itemView.findViewById(R.id.imageRv);
            nameText = itemView.findViewById(R.id.catalaog_name);
            priceText = itemView.findViewById(R.id.catalog_price_range);
            shareLayout = itemView.findViewById(R.id.relative_share);
            shareIcon = itemView.findViewById(R.id.sendIv);
            shareCard = itemView.findViewById(R.id.shareBtn);
            shareMultipleCard = itemView.findViewById(R.id.catalog_details_share_multiple_layout);
            shareLayoutOne = itemView.findViewById(R.id.catalog_details_share_layout_one);
            shareLayoutTwo = itemView.findViewById(R.id.catalog_details_share_layout_two);

            // getAdapterPosition is read at click time, so the reported position includes the
            // three header rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        ((CatalogItemListener) listener).onItemClick(view, position);
                    }
                }
            });
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mainLayout;
        public TextView categoryName;
        public ImageView cancelIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            mainLayout = itemView.findViewById(R.id.cat_main_lay);
            categoryName = itemView.findViewById(R.id.resell_cat_name);
            cancelIcon = itemView.findViewById(R.id.resell_cancel_cat_name);

            // The cancel icon is reported to onCategoryItemClick; the adapter itself does not
            // change showHeader.
            cancelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        ((CatalogItemListener) listener).onCategoryItemClick(cancelIcon);
                    }
                }
            });
        }
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemParent;

        public SliderViewHolder(View itemView) {
            super(itemView);
            // Container that the banner slider is set up on when this row is bound.
            itemParent = itemView.findViewById(R.id.item_view_home_parent);
        }
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {

        public TabLayout tabLayout;

        public TabViewHolder(View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.resell_tabs);

            TabItem allCat = itemView.findViewById(R.id.tab_all_cat);
            TabItem popular = itemView.findViewById(R.id.tab_popular_cat);
            TabItem myCat = itemView.findViewById(R.id.tab_my_cat);

            TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // Tabs 0 and 1 map to themselves, and any other tab position is reported as 2.
                    if (tab.getPosition() == 0) {
                        if (listener != null) {
                            ((CatalogItemListener) listener).onTabSelected(tabLayout, 0);
                        }
                    } else if (tab.getPosition() == 1) {
                        if (listener != null) {
                            ((CatalogItemListener) listener).onTabSelected(tabLayout, 1);
                        }
                    } else {
                        if (listener != null) {
                            ((CatalogItemListener) listener).onTabSelected(tabLayout, 2);
                        }
                    }
                }
            };
            // Registered once per holder, when it is created.
            tabLayout.addOnTabSelectedListener(tabListener);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);

            // Looks up the shimmer container but starts nothing with it.
            ShimmerFrameLayout container = (ShimmerFrameLayout) itemView.findViewById(R.id.shimmer_view_container_loading);
        }
    }

    /**
     * Call after changing the filter label: it stores the values and rebinds only adapter position
     * 2, the category row.
     */
    public void updateHeader(boolean showHeader, String headerText) {
        this.headerText = headerText;
        this.showHeader = showHeader;
        notifyItemChanged(2);
    }
}
