/*
 * Opens a dialog of four sort choices for the NinetyNineFragment product list and reloads the list
 * in the chosen order. The dialog marks the option matching fragment.pageIndex. Picking one stores
 * its index, empties productList, notifies the adapter, calls loadProducts with the current price
 * range and a sort field and direction, and dismisses the dialog. Index 0 is rb_popular with
 * deal/asc, 1 rb_newArrival with deal/desc, 2 rb_fromMimPrice with price/asc and 3 rb_fromMaxPrice
 * with price/desc.
 */
package app.ninetynine.listing;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.belrirex.app.android.R;
import com.belrirex.app.android.ninety_nine_shop.NinetyNineFragment;

/**
 * Listener for setting up options click on the screen.
 *
 * Loads a new dialog onClick event with several
 * product sorting options (price, newest, popular etc).
 * Sets the options and reloads data from Server.
 */
public class SortOptionsDialogListener implements View.OnClickListener {

    public final NinetyNineFragment fragment;

    public SortOptionsDialogListener(NinetyNineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        // A new Dialog is built on every click, so listeners and checked state never carry over
        // between openings.
        final Dialog dialog = new Dialog(fragment.getActivity(), R.style.AppCompatAlertDialogStyle);
        dialog.setContentView(R.layout.layout_sorting_dialog);
        RadioButton rb_deal = dialog.findViewById(R.id.rb_popular);
        RadioButton rb_desc = dialog.findViewById(R.id.rb_newArrival);
        RadioButton rb_asc = dialog.findViewById(R.id.rb_fromMaxPrice);
        RadioButton rb_price = dialog.findViewById(R.id.rb_fromMimPrice);

        dialog.show();

        // A pageIndex outside 0 to 3 leaves every button unchecked.
        if (fragment.pageIndex == 0)
            rb_deal.setChecked(true);
        else if (fragment.pageIndex == 1)
            rb_desc.setChecked(true);
        else if (fragment.pageIndex == 2)
            rb_price.setChecked(true);
        else if (fragment.pageIndex == 3)
            rb_asc.setChecked(true);

        rb_deal.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                fragment.pageIndex = 0;
                // Clearing and notifying first removes the old order's rows from the screen before
                // the new request starts.
                fragment.productList.clear();
                fragment.adapter.notifyDataSetChanged();
                // The price range stays as the price-range buttons set it; the 0 and 20 here match
                // the paging arguments those buttons send.
                fragment.loadProducts(fragment.minPrice,fragment.maxPrice,
                        0,20,"deal","asc");
                dialog.dismiss();
            }
        });

        rb_desc.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                fragment.pageIndex = 1;
                fragment.productList.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.loadProducts(fragment.minPrice,fragment.maxPrice,
                        0,20,"deal","desc");
                dialog.dismiss();
            }
        });

        rb_price.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                fragment.pageIndex = 2;
                fragment.productList.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.loadProducts(fragment.minPrice,fragment.maxPrice,
                        0,20,"price","asc");
                dialog.dismiss();
            }
        });

        rb_asc.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                fragment.pageIndex = 3;
                fragment.productList.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.loadProducts(fragment.minPrice,fragment.maxPrice,
                        0,20,"price","desc");
                dialog.dismiss();
            }
        });
    }
}
