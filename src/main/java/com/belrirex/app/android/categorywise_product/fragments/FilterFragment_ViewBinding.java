/*
 * Connects the fragment's view fields to views in its inflated layout. ButterKnife.bind(this,
 * view) in FilterFragment finds this class by name and runs its constructor. Each view is looked
 * up by id and cast to the expected type. If a view is missing or has the wrong type, an exception
 * names the field.
 */
package com.belrirex.app.android.categorywise_product.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class FilterFragment_ViewBinding implements Unbinder {
    /**
     * The price label and card lookups are kept in locals, so they only have to exist in the
     * layout; the four fragment fields are assigned.
     */
    public FilterFragment_ViewBinding(FilterFragment filterFragment, View view) {
        TextView textViewPrice = Utils.castView(Utils.findRequiredView(view, R.id.textViewPrice, "field 'mTextViewPrice'"), R.id.textViewPrice, "field 'mTextViewPrice'", TextView.class);
        filterFragment.mEditTextMax = Utils.castView(Utils.findRequiredView(view, R.id.editTextMax, "field 'mEditTextMax'"), R.id.editTextMax, "field 'mEditTextMax'", EditText.class);
        filterFragment.mEditTextMin = Utils.castView(Utils.findRequiredView(view, R.id.editTextMin, "field 'mEditTextMin'"), R.id.editTextMin, "field 'mEditTextMin'", EditText.class);
        filterFragment.mTextNext = Utils.castView(Utils.findRequiredView(view, R.id.buttonPriceNext, "field 'mTextNext'"), R.id.buttonPriceNext, "field 'mTextNext'", TextView.class);
        filterFragment.mPriceRecylerview = Utils.castView(Utils.findRequiredView(view, R.id.recylerViewPriceFilter, "field 'mPriceRecylerview'"), R.id.recylerViewPriceFilter, "field 'mPriceRecylerview'", RecyclerView.class);
        CardView cardViewPrice = Utils.castView(Utils.findRequiredView(view, R.id.card_viewPrice, "field 'mCardViewPrice'"), R.id.card_viewPrice, "field 'mCardViewPrice'", CardView.class);

    }

    /**
     * Unbinding does nothing, so the fragment's view fields keep their references.
     */
    @Override
    public void unbind() {
    }
}
