/*
 * Shows three rating choices and a next arrow as one page inside the review dialog's pager. Views
 * are looked up in onCreateView, and listeners are attached in onActivityCreated, which runs after
 * it, so every view field is set by then. Tapping a choice stores a fixed code in the parent
 * dialog's review for the page currently shown. It also swaps the three images so that only one
 * looks clicked, and schedules a jump to page index 4 after a short delay.
 */
package app.deal.review;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.belrirex.app.android.R;

public class RatingFragment extends Fragment
{
    public LinearLayout exactRateLayout;
    public LinearLayout primaryRateLayout;
    public LinearLayout highRateLayout;
    /**
     * Parent dialog whose pager and review data every listener here acts on.
     */
    public ReviewDialogFragment reviewDialog;
    public ImageView nextButton;
    /**
     * The last code chosen on this page: "2", "0" or "1", depending on the layout tapped; it is
     * null until the first tap.
     */
    public String rateValue;
    public ImageView primaryImage;
    public ImageView midImage;
    public ImageView highImage;

    

    @Override
    public void onActivityCreated(Bundle savedInst)
    {

        super.onActivityCreated(savedInst);
        // The cast requires this fragment to be hosted as a child of ReviewDialogFragment; any
        // other parent throws ClassCastException here.
        reviewDialog = (ReviewDialogFragment) getParentFragment();

        // set click listener for the button to the next page
        nextButton.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View view)
                {
                  
                    // go to the next page
                    reviewDialog.viewPager.setCurrentItem(reviewDialog.viewPager.getCurrentItem() + 1);
                }

            });

        // click listener for the ok rate layout
        primaryRateLayout.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view)
                {
                  
                    // Each tap sets the value again and resends it, so tapping another choice
                    // overwrites the earlier one in the review.
                    rateValue = "2";
                    try
                    {
                     

                        // passing this rateValue to the review dialog
                        reviewDialog.applyRating(reviewDialog.viewPager.getCurrentItem(), rateValue, 0.0f,null);
                        // The same three images serve all three choices, so each tap marks one as
                        // clicked and resets the other two.
                        midImage.setImageResource(R.drawable.clicked_mid);
                        highImage.setImageResource(R.drawable.normal_high);
                        primaryImage.setImageResource(R.drawable.normal_primary);

                        // move to the last page after a short delay
                        postPageChange(RatingFragment.this, 4);						
                       
                    }					
                    catch (Exception e)
                    {
                        // An exception from applyRating or the image updates is only printed, and
                        // the rest of this tap's steps are skipped.
                        e.printStackTrace();
                    }
                }

            });

        // click listener for the fair rate layout
        exactRateLayout.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view)
                {
                    
                    // Here the stored code is "0" and the primary image is the one shown as
                    // clicked.
                    rateValue = "0";
                    try
                    {
                      
                        // passing this rateValue to the review dialog
                        reviewDialog.applyRating(reviewDialog.viewPager.getCurrentItem(), rateValue, 0.0f,null);
                        primaryImage.setImageResource(R.drawable.clicked_primary);
                        midImage.setImageResource(R.drawable.normal_mid);
                        highImage.setImageResource(R.drawable.normal_high);

                        // move to the last page after a short delay
                        postPageChange(RatingFragment.this, 4);
                      
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

            });

        // click listener for the high rate layout
        highRateLayout.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view)
                {
                  
                    // Code "1", with the high image shown as clicked.
                    rateValue = "1";
                    try
                    {
                        
                        // passing this rateValue to the review dialog
                        reviewDialog.applyRating(reviewDialog.viewPager.getCurrentItem(), rateValue, 0.0f,null);
                        highImage.setImageResource(R.drawable.clicked_high);
                        midImage.setImageResource(R.drawable.normal_mid);
                        primaryImage.setImageResource(R.drawable.normal_primary);

                        // move to the last page after a short delay
                        postPageChange(RatingFragment.this, 4);
                      
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

            });

    }
  

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is not attached to the container here; the fragment manager adds the returned
        // view itself.
        final View rootView =inflater.inflate(R.layout.alert_fragment_four, container, false);
        exactRateLayout = (LinearLayout)rootView.findViewById(R.id.fair_rate_lay);          
        primaryRateLayout=(LinearLayout)rootView.findViewById(R.id.ok_rate_lay);
        highRateLayout=(LinearLayout)rootView.findViewById(R.id.high_rate_lay);
        nextButton=(ImageView) rootView.findViewById(R.id.go_next_page4);
        primaryImage =(ImageView) rootView.findViewById(R.id.low);
        midImage = (ImageView) rootView.findViewById(R.id.exact);
        highImage = (ImageView) rootView.findViewById(R.id.high);
    

        return rootView;
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must be called from a
     * thread that has one; the click listeners call it on the main thread. Example: a tap at time
     * t moves the pager to page 4 at about t + 800 ms.
     */
    public static void postPageChange(final RatingFragment fragment, final int page)
    {
        // switch page after a short delay
        Handler handler = new Handler();
        // The delay is in milliseconds.
        handler.postDelayed(new PageChangeRunnable(fragment, page), 800);

    }

}
