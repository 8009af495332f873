package app.sylaro;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;

public class LorreTecListScrollListener extends RecyclerView.r {

    public final LorreTec_List_Fragment fragment;

    public LorreTecListScrollListener(LorreTec_List_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        try {
            fragment.lastVisible = 2 + ((LinearLayoutManager)recyclerView.getLayoutManager()).l1();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (
                fragment.pageState == 10 &&
                        fragment.lastVisible >= fragment.deals.size() &&
                        fragment.lastVisible != fragment.lastRequested &&
                        fragment.totalCount > fragment.deals.size()
        ) {
            fragment.pageState = 5;
            fragment.loadDeals();
            fragment.lastRequested = fragment.lastVisible;
        }
    }
}
