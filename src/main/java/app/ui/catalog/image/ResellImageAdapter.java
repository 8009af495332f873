package app.ui.catalog.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import f.e.a.c;
import f.e.a.l.u.k;
import f.e.a.p.g;

public class ResellImageAdapter extends RecyclerView.Adapter {

    public String[] imageUrls;

    public OnItemClickListener listener;

    public ResellImageAdapter(String[] imageUrls, Context context) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int c() {
        return imageUrls.length;
    }

    @Override
    public RecyclerView.ViewHolder l(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resell_catalog_view_one_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void k(final RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;

        g options = new g().h(k.a_4);
        c.f(viewHolder.g.getContext()).v(imageUrls[position]).c0(0.1f).b(options).S(viewHolder.imageView);
    }

    public interface OnItemClickListener {
        void onImageClick(View view, int imagePosition);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        int position = f();
                        listener.onImageClick(view, position);
                    }
                }
            });

        }
    }
}
