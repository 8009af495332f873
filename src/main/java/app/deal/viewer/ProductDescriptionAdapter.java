/*
 * Lists description strings as rows, each with the same arrow icon and the text parsed as HTML.
 * The adapter keeps the caller's list, so the row count and contents follow that list after a
 * notify call.
 */
package app.deal.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import java.util.List;

public class ProductDescriptionAdapter extends RecyclerView.Adapter
{
    public List<String> descriptions;
    

    public ProductDescriptionAdapter(List<String> descriptions)
    {
        this.descriptions = descriptions;
    }
  
    @Override
    public RecyclerView.ViewHolder
        onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates from the parent's context without attaching, because RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_product_description_adapter, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The icon is set on every bind, because holders are reused across positions.
        ViewHolder vh = (ViewHolder) holder;
        ((ViewHolder) vh).iconImage.setImageResource(R.drawable.arrowone);
        String descriptionText = ((String)descriptions.get(position));   
        // Flag 0 is the legacy HTML mode, in which block elements such as paragraphs are separated
        // by blank lines and tags such as bold become styled spans.
        CharSequence descriptionHtml = androidx.core.text.HtmlCompat.fromHtml(descriptionText, 0);
        ((ViewHolder) vh).descriptionView.setText(descriptionHtml);      
        
    }

    @Override
    public int getItemCount()
    { 
        // The row count is the current size of the shared list.
        return descriptions.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public ImageView iconImage;
        public TextView descriptionView;
 

        public ViewHolder(View v)
        {
            super(v);
            iconImage = (ImageView)v.findViewById(R.id.product_description_adapter_icon_imageview);
            descriptionView = (TextView)v.findViewById(R.id.product_description_adapter_textView);
        }

       
        @Override
        public void onClick(View view)
        {
                getAdapterPosition();
                throw null;
        }

        
    }
}
