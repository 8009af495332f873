/*
 * Assigns each @BindView field of ProductCommentFragment from the inflated layout, and runs when
 * onCreateView calls ButterKnife.bind(this, root), which finds this class by its _ViewBinding
 * name. Every lookup takes the same two steps: Utils.findRequiredView searches source for the id,
 * and Utils.castView checks the view against the expected type, each throwing
 * IllegalStateException with the quoted field description on failure. One missing id or wrong
 * widget type in fragment_product_comment therefore stops the whole binding, and with it
 * onCreateView.
 */
package com.belrirex.app.android.product_comment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

/**
 * Holds no state of its own; the bound views live in the fragment's fields.
 */
public class ProductCommentFragment_ViewBinding implements Unbinder {

    /**
     * source is the root returned by inflation, and lookups search only its subtree, so every id
     * must be inside fragment_product_comment rather than in the activity layout.
     */
    public ProductCommentFragment_ViewBinding(ProductCommentFragment target, View source) {

        // The description string is used only in error messages, and the id is passed twice so
        // castView can report it as well.
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.product_comment_toolbar,
                "field 'mToolbar'"), R.id.product_comment_toolbar, "field 'mToolbar'",
                Toolbar.class);

        // onCreateView attaches ShowCommentFormListener to this icon and HideCommentFormListener
        // to the search bar below.
        target.mSearchVoiceIV = Utils.castView(Utils.findRequiredView(source, R.id.product_comment_search_btn_voice,
                "field 'mSearchVoiceIV'"), R.id.product_comment_search_btn_voice, "field 'mSearchVoiceIV'",
                ImageView.class);

        target.mSearchButton = Utils.castView(Utils.findRequiredView(source, R.id.product_comment_search_button,
                "field 'mSearchButton'"), R.id.product_comment_search_button, "field 'mSearchButton'",
                LinearLayout.class);

        target.mProductImage = Utils.castView(Utils.findRequiredView(source, R.id.product_comment_product_image,
                "field 'mProductImage'"), R.id.product_comment_product_image, "field 'mProductImage'",
                ImageView.class);

        target.mProductTitle = Utils.castView(Utils.findRequiredView(source, R.id.product_comment_product_title_tv,
                "field 'mProductTitle'"), R.id.product_comment_product_title_tv, "field 'mProductTitle'",
                TextView.class);

        target.mMerchantName = Utils.castView(Utils.findRequiredView(source, R.id.product_comment_merchant_name_tv,
                "field 'mMerchantName'"), R.id.product_comment_merchant_name_tv, "field 'mMerchantName'",
                TextView.class);

        target.mCommentBoxEt = Utils.castView(Utils.findRequiredView(source, R.id.product_comment_box_ET,
                "field 'mCommentBoxEt'"), R.id.product_comment_box_ET, "field 'mCommentBoxEt'",
                EditText.class);

        target.mPostCmtBtn = Utils.castView(Utils.findRequiredView(source, R.id.product_comment_post_comment,
                "field 'mPostCmtBtn'"), R.id.product_comment_post_comment, "field 'mPostCmtBtn'",
                Button.class);

        // Looked up and type-checked like the others but kept only in a local, so the layout must
        // still hold it as a LinearLayout even though no field receives it.
        LinearLayout mTotalCountLayout = Utils.castView(Utils.findRequiredView(source,
                R.id.product_comment_totalcount_layout, "field 'mTotalCountLayout'"),
                R.id.product_comment_totalcount_layout, "field 'mTotalCountLayout'",
                LinearLayout.class);

        target.mTotalComments = Utils.castView(Utils.findRequiredView(source,
                R.id.product_comment_total_comments, "field 'mTotalComments'"),
                R.id.product_comment_total_comments, "field 'mTotalComments'",
                TextView.class);

        target.emptyView = Utils.castView(Utils.findRequiredView(source,
                R.id.product_comment_empty_view, "field 'emptyView'"),
                R.id.product_comment_empty_view, "field 'emptyView'", TextView.class);

        // loadComments makes this container visible and sets the adapter on the RecyclerView bound
        // next, so both are required.
        target.mRecyclerViewLayout = Utils.castView(Utils.findRequiredView(source,
                R.id.product_comment_recycler_layout, "field 'mRecyclerViewLayout'"),
                R.id.product_comment_recycler_layout, "field 'mRecyclerViewLayout'",
                RelativeLayout.class);

        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source,
                R.id.product_comment_recylerview, "field 'mRecyclerView'"),
                R.id.product_comment_recylerview, "field 'mRecyclerView'",
                RecyclerView.class);

        target.commentProgressBar = Utils.castView(Utils.findRequiredView(source,
                R.id.product_comment_Progressbar, "field 'commentProgressBar'"),
                R.id.product_comment_Progressbar, "field 'commentProgressBar'", ProgressBar.class);

        target.loadingProgressBar = Utils.castView(Utils.findRequiredView(source,
                R.id.product_comment_loading_progressbar, "field 'loadingProgressBar'"),
                R.id.product_comment_loading_progressbar, "field 'loadingProgressBar'", ProgressBar.class);

        // This is the view whose scroll listener triggers paging, comparing scrollY with its last
        // child's measured height.
        target.mNestedScrollView = Utils.castView(Utils.findRequiredView(source,
                R.id.product_comment_nestedScrollView, "field 'mNestedScrollView'"),
                R.id.product_comment_nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    /**
     * Performs no work, so the fields assigned above keep their values when unbinding is
     * requested.
     */
    @Override
    public void unbind() {
    }
}
