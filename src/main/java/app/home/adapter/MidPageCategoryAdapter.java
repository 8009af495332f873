package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.remote.model.ObteraCategory;

import java.util.List;

public class MidPageCategoryAdapter extends RecyclerView.e {

    public class MidPageViewHolder extends RecyclerView.b0_2 {
        public ImageView image;
        public TextView title;

        public MidPageViewHolder(View view) {
            super(view);

            this.title = view.findViewById(R.id.obteRaCategoryHomePageTextView);
            this.image = view.findViewById(R.id.obteRaCategoryHomePageImageView);
            CardView card = view.findViewById(R.id.obteRaCardView);
        }
    }

    public interface MidPageCategoryCallback {

    }

    public MidPageCategoryCallback callback;
    public LayoutInflater inflater;
    public Context context;
    public List<ObteraCategory> items;

    public MidPageCategoryAdapter(List<ObteraCategory> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int c() {
        return items.size();
    }

    @Override
    public void k(RecyclerView.b0_2 holder, int i) {
        MidPageViewHolder viewHolder = (MidPageViewHolder) holder;
        viewHolder.title.setText(items.get(i).getBlockNameBangla());
        f.e.a.p.g now2 = new f.e.a.p.g().d().h(f.e.a.l.u.k.a_4);
        f.e.a.c.f(this.context).v(items.get(i).getImageUrl()).c0(0.1f).b(now2).S(viewHolder.image);

        viewHolder.g.setOnClickListener(new CategoryMenuClickListener(this, i));
    }

    @Override
    public RecyclerView.b0_2 l(ViewGroup viewGroup, int i) {
        return new MidPageViewHolder(inflater.inflate(R.layout.chal_dal_home_cat_lay_on_midpage, viewGroup, false));
    }
}
