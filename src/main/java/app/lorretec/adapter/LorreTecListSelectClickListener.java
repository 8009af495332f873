package app.lorretec.adapter;

import android.view.View;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;

import androidx.fragment.app.FragmentActivity;

public class LorreTecListSelectClickListener implements View.OnClickListener {

    public final LorreTecListAdapter adapter;
    public final int position;

    public LorreTecListSelectClickListener(LorreTecListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is the list fragment's own item listener; reach the fragment through it.
        LorreTec_List_Fragment.DealsCallback.ItemListener itemListener = (LorreTec_List_Fragment.DealsCallback.ItemListener) adapter.listener;
        LorreTec_List_Fragment fragment = itemListener.this$1.this$0;
        LorreTec_List_Fragment.ProductSelectListener selectListener = fragment.productSelectListener;
        if (selectListener != null){
            selectListener.onProductSelected(fragment.deals.get(position));
            ((FragmentActivity) itemListener.this$1.this$0.context).P().b0();
        }
    }
}
