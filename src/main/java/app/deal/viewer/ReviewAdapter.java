/*
 * Shows product reviews, rendering null entries in the list as a loading row, and asks for more
 * when the user scrolls near the end. Load-more works only if the RecyclerView already has a
 * LinearLayoutManager when the adapter is built, because the scroll listener is attached only
 * then. The listener fires loadMoreListener once and sets loading, which blocks further requests
 * until loading is set false again. Binding fills a recycled row with the review's text, rating,
 * profile image and an optional strip of images.
 */
package app.deal.viewer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.brivatro.theme.Trigger;
import app.gallery.ReviewImageAdapter;
import app.remote.model.ProductReview;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter
{
   
    public List<ProductReview> reviews=new ArrayList<ProductReview>();
    
    /**
     * Optional callback, fired when scrolling reaches the threshold.
     */
    public Trigger loadMoreListener;
    /**
     * Written by the scroll listener: firstVisibleItem receives the total item count, and
     * lastVisibleItem receives the last visible position.
     */
    public int firstVisibleItem, lastVisibleItem;
    public boolean loading;
    /**
     * How close to the end, in positions, the last visible row must be before a load is requested.
     */
    public int loadThreshold = 5;
  
    public ReviewAdapter(List<ProductReview> reviews,RecyclerView recyclerView,Context context)
    {
        this.reviews = reviews;
        
        // Checked once, at construction; a layout manager set later, or one of another type, gets
        // no load-more listener.
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            
            final LinearLayoutManager layoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                    {
                        firstVisibleItem = layoutManager.getItemCount();
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                         // Example: with 20 items and last visible position 15, the test 20 <= 15
                         // + 5 holds, so a load is requested; at position 14, 20 <= 19 fails and
                         // nothing happens. loading is set even when no listener is set.
                         if(!loading && firstVisibleItem<=(lastVisibleItem+loadThreshold)){
                             if(loadMoreListener!=null) loadMoreListener.fire();                             
                             loading=true;
                            
                        }
                    }              
            });
            
          
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder vh;
        // Type 1 is a review row; any other type, which getItemViewType gives for null entries,
        // gets the progress row.
        if(viewType == 1){
         // the viewHolder that shows the review details
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_recyler_layout,parent,false);
            vh=new ReviewViewHolder(view);
        }else{
           // the viewHolder that shows loading bar 
            View progressView=LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item,parent,false);
            vh=new ProgressViewHolder(progressView);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Branches on the holder's class rather than the view type, so the casts below always
        // match the holder.
        if(holder instanceof ReviewViewHolder){
            
            // bind the review row
            final ProductReview review=reviews.get(position);
            ReviewViewHolder vh=(ReviewViewHolder)holder;
            vh.comment.setText(review.getComments());
            ((ReviewViewHolder)holder).name.setText(review.getRater());
            // set the rating of the user
            ((ReviewViewHolder)holder).ratingBar.setRating(review.getRating());
            ((ReviewViewHolder)holder).reviewDate.setText(review.getRatingDate());
            // A null url leaves the placeholder shown.
            String url=review.getProfileImage();
            // Exceptions from Glide, such as starting a load for an activity that is already
            // destroyed, are printed so that the rest of the row still binds.
            try{          
                Glide.with(((ReviewViewHolder)holder).itemView.getContext())
                .load( url)
                .apply(new RequestOptions().placeholder(R.drawable.profile_image).circleCrop())
                .into( (((ReviewViewHolder)holder).customerImage));
            }catch(Exception e) {e.printStackTrace();}
                
            String[] images = review.getImages();
            // getImages must return a non-null array here; an empty array hides the strip.
            if(images.length!=0){
                // The nested list is reset on every bind because holders are recycled, so a row
                // never keeps the previous review's images.
                vh.imageList.setAdapter(null);
                vh.imageList.setVisibility(View.VISIBLE);
                // Each bind gives the strip a new horizontal layout manager and an adapter built
                // from this review's image strings.
                vh.imageList.setLayoutManager(new LinearLayoutManager(((ReviewViewHolder)holder).itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                vh.imageList.setAdapter(new ReviewImageAdapter(images));
            }else{
                vh.imageList.setAdapter(null);
                vh.imageList.setVisibility(View.GONE);
            }
            
        }else{
            // bind the loading row
            ((ProgressViewHolder)holder).progressBar.setIndeterminate(true);
        }
    }
    @Override
    public int getItemCount()
    {
        // The count includes null entries, so a loading row counts as an item.
        return reviews.size();
    }

      
   
   /**
    * Static, so it holds no reference to the adapter instance.
    */
   public static class ProgressViewHolder extends RecyclerView.ViewHolder
   { 
       public ProgressBar progressBar;
       
       public ProgressViewHolder(View v){ 
           super(v);
           progressBar=(ProgressBar)v.findViewById(R.id.progressBar1);
       }   
   }

  
       // holder for a single review row
    public class ReviewViewHolder extends RecyclerView.ViewHolder{
           public ImageView customerImage;
        
           public TextView name;
           public TextView comment;
           public TextView reviewDate;
           public RatingBar ratingBar;
        
           public RecyclerView imageList;

           public ReviewViewHolder(View view)
           {
               super(view);

               name=(TextView)view.findViewById(R.id.name);    
               comment=(TextView)view.findViewById(R.id.comment);  

               ratingBar=(RatingBar)view.findViewById(R.id.ratingBarForReview); 
               customerImage = (ImageView)view.findViewById(R.id.customerImage); 
               reviewDate=(TextView)view.findViewById(R.id.reviewDate);
               imageList = (RecyclerView)view.findViewById(R.id.recyclerReviewImage);                    

               //this code specifies the color of the rating bar 
               LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
               // The rating bar's progress drawable has three layers: background (0), secondary
               // progress (1) and progress (2). Layer 2 draws the filled stars and gets the
               // highlight colour, while layers 0 and 1 are tinted grey.
               stars.getDrawable(2).setColorFilter(Color.parseColor("#f05a2b"), PorterDuff.Mode.SRC_ATOP);
               stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
               stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);

            }




       }

    @Override
    public int getItemViewType(int position)
    {
       // A null entry at a position is what marks that position as a loading row.
       return   reviews.get(position)!=null?1:0;
    }

  

  
}
