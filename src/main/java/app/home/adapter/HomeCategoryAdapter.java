package app.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.mega_menu.Mega_menu_main;

import app.events.Category;

import java.util.List;

import u.o.c.d0_2;

public class HomeCategoryAdapter extends RecyclerView.e<RecyclerView.b0_2> {
    public HomeCategoryItemClickListener listener;
    public Context context;
    public f.e.a.p.g imageOptions;
    public List<Category> items;

    public class HomeCategoryHeadHolder extends RecyclerView.b0_2 {
        public LinearLayout headLayout;
        public ImageView image;

        public HomeCategoryHeadHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.all_cat_image);
            this.headLayout = (LinearLayout) view.findViewById(R.id.head_linear);
        }
    }

    public interface HomeCategoryItemClickListener {
        void onItemClick(int i, View view, Category category);
    }

    public class HomeCategoryItemHolder extends RecyclerView.b0_2 implements View.OnClickListener {
        public ImageView icon;
        public TextView title;

        public HomeCategoryItemHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.home_bold_text);
            this.icon = (ImageView) view.findViewById(R.id.home_icon);
            Log.i("HomeCategoryAdapter", "Adding Listener");
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            HomeCategoryAdapter.this.listener.onItemClick(f(), view, HomeCategoryAdapter.this.items.get(f()));
        }
    }

    public HomeCategoryAdapter(Context context, List<Category> list) {
        this.context = context;
        this.items = list;
        this.imageOptions = new f.e.a.p.g().u(200, 200);
    }

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public void k(RecyclerView.b0_2 holder, int i) {
        if (holder instanceof HomeCategoryHeadHolder) {
            try {
                Log.e("BlaBla", "onBindViewHolder: " + this.items.get(i).getmImageLink());
                f.e.a.c.f(this.context).v(this.items.get(i).getmImageLink()).c0(0.1f).b(this.imageOptions).S(((HomeCategoryHeadHolder) holder).image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((HomeCategoryHeadHolder) holder).headLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d0_2 fragmentManager = ((HomeActivity) HomeCategoryAdapter.this.context).P();
                    u.o.c.a transaction = new u.o.c.a(fragmentManager);
                    transaction.j(R.id.containerHome, new Mega_menu_main(), "CategorySelectionFragment", 1);
                    transaction.f("CategorySelectionFragment");
                    transaction.g();
                }
            });
        } else if (holder instanceof HomeCategoryItemHolder) {
            HomeCategoryItemHolder homeCategoryItemHolder = (HomeCategoryItemHolder) holder;
            homeCategoryItemHolder.title.setText(this.items.get(i).getmBanglaTitle());
            try {
                f.e.a.c.f(this.context).v(this.items.get(i).getmImageLink()).c0(0.1f).b(this.imageOptions).S(homeCategoryItemHolder.icon);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.b0_2 l(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new HomeCategoryHeadHolder(f.c.b.a.a.p0(viewGroup, R.layout.home_category_head, viewGroup, false));
        }
        return new HomeCategoryItemHolder(f.c.b.a.a.p0(viewGroup, R.layout.home_category_cardview, viewGroup, false));
    }

    // every row uses the card layout, so the head layout is never created
    @Override
    public int e(int i) {
        return 1;
    }
}
