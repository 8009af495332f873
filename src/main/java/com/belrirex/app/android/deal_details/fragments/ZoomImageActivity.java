/*
 * Full-screen image gallery that reads arrays of large and small image links, a count and a start
 * index from the launching intent. It shows the large images as ZoomFragment pages in a ViewPager,
 * the small ones in a one-row horizontal RecyclerView, and a row of dot indicators. Tapping a
 * thumbnail moves the pager to that index, and highlightDot repaints the dots. onCreate must build
 * dotViews before highlightDot can run, and pageCount sets how many thumbnails and dots are made.
 */
package com.belrirex.app.android.deal_details.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrirex.app.android.R;

import shop.app.core.main.dealdetails.zoom.DotsPageChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ZoomImageActivity extends AppCompatActivity {

    @BindView(R.id.recylerViewForSmallImage)
    public RecyclerView mRecyclerViewForMultipleImage;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Indexed by pager page, so it needs at least totalCount entries.
     */
    public String[] bigImageLinks;
    /**
     * Indexed by thumbnail position.
     */
    public String[] smallImageLinks;
    public int position;
    public int pageCount = 0;
    /**
     * Stays 0 when the intent has no extras, which leaves the pager, strip and dots empty.
     */
    public int totalCount;
    public List<ImageView> dotViews;
    public List<Integer> pageNumbers;

    /**
     * Gives the active drawable only to the dot whose index equals position. For example,
     * pageCount 3 and position 1 give inactive, active, inactive. dotViews must already hold
     * pageCount views.
     */
    public void highlightDot(int position) {
        Resources res = getResources();

        for (int i = 0; i < pageCount; i++) {
            Drawable dotDrawable = res.getDrawable(i == position ? R.drawable.circle_active : R.drawable.circle_inactive);

            dotViews.get(i).setImageDrawable(dotDrawable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_deal_details_zoom_image);
        // Binding must follow setContentView so the annotated views exist in the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Created before the extras check so the list exists even without extras.
        pageNumbers = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bigImageLinks = extras.getStringArray("bigImageLink");
            smallImageLinks = extras.getStringArray("smallImageLink");
            totalCount = extras.getInt("totalCount");
            position = extras.getInt("Position");
        }
        pageCount = totalCount;
        mRecyclerViewForMultipleImage.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.HORIZONTAL, false));
        mRecyclerViewForMultipleImage.setNestedScrollingEnabled(false);
        // Fills 1..pageCount, for example [1, 2, 3] for totalCount 3. The adapter only uses the
        // list's size, so thumbnail count equals totalCount.
        for (int i = 1; i <= pageCount; i++) {
            pageNumbers.add(i);
        }

        // Thumbnails load from smallImageLinks by position, so that array needs totalCount
        // entries.
        ImageAdapter mImageAdapter = new ImageAdapter(pageNumbers, getApplicationContext(), bigImageLinks, smallImageLinks);
        mRecyclerViewForMultipleImage.setAdapter(mImageAdapter);

        mViewPager.setAdapter(
                new FragmentStatePagerAdapter(getSupportFragmentManager(), 0) {
                    @Override
                    public int getCount() {
                        return totalCount;
                    }

                    @Override
                    public Fragment getItem(int pageNumber) {
                        ZoomFragment fragment = new ZoomFragment();
                        fragment.position = pageNumber;
                        Bundle args = new Bundle();
                        args.putString("bigImageLink", bigImageLinks[pageNumber]);
                        fragment.setArguments(args);
                        return fragment;
                    }
                });

        // Runs after the adapter is set so the start index has pages to select.
        mViewPager.setCurrentItem(position);

        dotViews = new ArrayList<>();
        LinearLayout dots = (LinearLayout) findViewById(R.id.dots);

        // One dot per page. Each is kept in dotViews even when the container is missing, so
        // highlightDot still finds pageCount views.
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(this);
            // Every dot starts active. The highlightDot call below turns all but the current one
            // inactive.
            dot.setImageDrawable(getResources().getDrawable(R.drawable.circle_active));

            // Size and margins are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(8, 0, 8, 0);

            if (dots != null) {
                dots.addView(dot, params);
            }
            dotViews.add(dot);
        }

        // Set after the dots exist. Because it comes after setCurrentItem, it does not see the
        // initial selection.
        mViewPager.setOnPageChangeListener(
                new DotsPageChangeListener(this));
        // Paints the starting dot explicitly, since no page change has been reported for the
        // initial position.
        highlightDot(position);

    }

    @OnClick(R.id.cancel_button_zoom)
    public void onImageViewForCancelClick(View view) {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen like Back, and the item still goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Feeds the thumbnail strip. Item count comes from items and images from imageUrls, so both
     * must be at least as long.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        public List<Integer> items;
        public String logTag = "MyRecyclerViewAdapter";

        public Context context;
        public String[] imageUrls;


        public ImageAdapter(List<Integer> items, Context context, String[] bigImageLinks, String[] imageUrls) {
            this.items = items;
            this.context = context;
            this.imageUrls = imageUrls;

        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup mParent, int mViewType) {
            // inflate adapter list item view group
            View view = LayoutInflater.from(mParent.getContext()).inflate(R.layout.image_total_recyler, mParent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder mHolder, int mPosition) {
            // Glide first shows a copy at 10% of full size, then cross-fades over 300 ms to the
            // full image.
            RequestBuilder<Drawable> glideRequest = Glide.with(context).load(imageUrls[mPosition]).thumbnail(0.1f);
            DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade(300);
            glideRequest.transition(transition).into(mHolder.imageView);

            // A new listener on each bind replaces the old one, so a recycled holder jumps to the
            // position it was last bound to.
            mHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewPager.setCurrentItem(mPosition);
                }
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(View view) {
                super(view);
                // Looked up once per holder so binding does not search the view again.
                imageView = view.findViewById(R.id.product_description_adapter_icon_imageview);

                Log.i(logTag, "Adding Listener");
            }
        }
    }


}
