/*
 * Pairs a star RatingBar with yes/no buttons and keeps the latest values in rating and answer. A
 * yes/no click reads the bar and marks its icon. When the rating is above zero, it also reports
 * both through host.applyRating and schedules a RatingPageSetter to show page 1 after 800 ms. A
 * later bar change reports and schedules again once an answer exists. The next arrow moves on only
 * when both values are set; otherwise it shows a short toast.
 */
package app.deal.review;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belrirex.app.android.R;

public class RatingFragment2 extends Fragment {
    public RatingBar ratingBar;
    public ImageView nextButton;
    public ReviewDialogFragment host;
    public LinearLayout goodButton,badButton;
    public ImageView goodIcon,badIcon;
    public String answer;
    /**
     * Starts at 0, and 0 counts as unrated, because every report below requires rating > 0.
     */
    public float rating=0;

    /**
     * Posts on the calling thread's looper; the 800 ms delay leaves the newly selected icon
     * visible before the pager moves.
     */
    public static void scheduleSetPage(@NonNull RatingFragment2 fragment, int page){
        //wait in Millis
        int wait = 800;

        //Delay
        new Handler().postDelayed(new RatingPageSetter(fragment, page), wait);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        host =(ReviewDialogFragment) getParentFragment();


       nextButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {


               // Both inputs are needed: answer stays null until a yes/no button is pressed, and
               // rating stays 0 until the bar or a button click reads a positive value.
               if(rating>0 && answer!=null){
                   try {
                       int currentPage = host.viewPager.getCurrentItem();
                       int totalPages = host.viewPager.getAdapter().getCount();

                       int newPage = currentPage + 1;

                       // Wraps to the start at the end: with 5 pages, leaving page 4 gives newPage
                       // 5, which equals the count, so the pager goes to 0.
                       if (totalPages == newPage) {
                           newPage = 0;
                       }

                       host.viewPager.setCurrentItem(newPage);


                       // The pager has already moved, so the index read here is the new page, for
                       // example 1 when leaving page 0.
                       host.applyRating(host.viewPager.getCurrentItem(),answer,rating,null);
                   }catch (Exception e){
                       e.printStackTrace();
                   }
               }else{
                   // Shown when the answer or the rating is still missing.
                   Toast.makeText(getContext(),"\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b0\u09bf\u09ad\u09bf\u0989 \u098f\u09ac\u0982 \u09b0\u09c7\u099f\u09bf\u0982  \u09a6\u09bf\u09a8",Toast.LENGTH_SHORT).show();
               }


           }
       });


        goodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answer = "Yes";
                // The bar is read at click time, so a choice made before any stars are set stores
                // rating 0. The guard below then skips reporting and paging, and only the icons
                // change.
                rating = ratingBar.getRating();

                goodIcon.setImageResource(R.drawable.svg_good_selected);
                badIcon.setImageResource(R.drawable.svg_bad);


                if(rating>0 ){
                    try{
                        host.applyRating(host.viewPager.getCurrentItem(), answer,rating,null);

                        scheduleSetPage(RatingFragment2.this,1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        badButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answer = "No";
                rating = ratingBar.getRating();

                badIcon.setImageResource(R.drawable.svg_bad_selected);
                goodIcon.setImageResource(R.drawable.svg_good);


                if(rating>0){
                    try{
                        host.applyRating(host.viewPager.getCurrentItem(), answer,rating,null);


                        scheduleSetPage(RatingFragment2.this,1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        // Runs on each rating change, so a change after a yes/no choice reports again and posts
        // another page change; moving the bar back to 0 only stores 0.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rate, boolean b) {

                rating = rate;

                if( answer!=null && rating>0){
                    try{
                        host.applyRating(host.viewPager.getCurrentItem(), answer,rating,null);

                        scheduleSetPage(RatingFragment2.this,1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.alert_fragment_one, container, false);


      ratingBar = root.findViewById(R.id.alert_review_rating_bar);
      goodButton=root.findViewById(R.id.alert_review_good);
      badButton=root.findViewById(R.id.alert_review_bad);
      // Assigned before onActivityCreated attaches listeners to these views; any id absent from
      // the layout leaves its field null.
      nextButton=root.findViewById(R.id.go_next_page1);
      goodIcon=root.findViewById(R.id.iv_rv_good);
      badIcon=root.findViewById(R.id.iv_rv_bad);




        return root;
    }
}
