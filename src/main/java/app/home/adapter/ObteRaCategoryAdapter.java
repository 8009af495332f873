package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.remote.model.ObteraCategory;

import java.util.List;

public class ObteRaCategoryAdapter extends RecyclerView.e {
    public Context context;
    public List<ObteraCategory> items;

    public class CategoryViewHolder extends RecyclerView.b0_2 {
        public CardView card;
        public ImageView image;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.obteRaCategoryHomePageTextView);
            this.image = (ImageView) view.findViewById(R.id.obteRaCategoryHomePageImageView);
            this.card = (CardView) view.findViewById(R.id.obteRaCardView);
        }
    }

    public ObteRaCategoryAdapter(List<ObteraCategory> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public void k(RecyclerView.b0_2 holder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        try {
            categoryViewHolder.title.setText(this.items.get(i).getBlockNameBangla());
            f.e.a.c.f(this.context).v(this.items.get(i).getImageUrl()).c0(0.1f).b(new f.e.a.p.g().h(f.e.a.l.u.k.a_4)).S(categoryViewHolder.image);
            categoryViewHolder.card.setOnClickListener(new CategoryClickListener(this, i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.b0_2 l(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(f.c.b.a.a.p0(viewGroup, R.layout.chal_dal_home_category, viewGroup, false));
    }
}
