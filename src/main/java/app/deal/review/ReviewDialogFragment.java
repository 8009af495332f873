/*
 * Hosts a multi-page feedback pager in a dialog and builds one ReviewData record from it.
 * onActivityCreated creates the record and fills it from the arguments bundle with fixed defaults.
 * Each rating page then calls applyRating, which writes its value into the field tied to the page
 * index. Reaching page 4 hides the keyboard, hands the record to the listener and pops the back
 * stack; if the dialog is detached while a rating is still unsent, onDetach sends it instead.
 * canSwipe and submitPending are shared with the page listener and keep the user from staying on
 * page 1 before any rating is given.
 */
package app.deal.review;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.android.R;

import app.customer.order.list.ReviewUploadCallback;
import app.remote.model.ReviewData;
import androidx.fragment.app.DialogFragment;

import com.facebook.FacebookSdk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class ReviewDialogFragment extends DialogFragment{
   
    public ViewPager viewPager;
    /**
     * Cleared by every scroll callback, and set again by applyRating or by the swipe guard below.
     */
    public boolean canSwipe=true;
    public ImageView closeIcon;
    public RelativeLayout reviewAlertLayout;

    /**
     * Must also implement ReviewUploadCallback, because both submit paths cast it to that type;
     * any other implementation throws ClassCastException.
     */
    public OnReviewSubmitListener listener;
    public ReviewData review;
    
    public int dealId;
    public int couponId;  
    public int customerId;
    public String referrerMobile;

    /**
     * True once any rating has been applied and not yet sent through the page-4 submit.
     */
    public boolean submitPending=false;

    // businessModel 1 -> status "10", businessModel 2 -> status "9"
    public int businessModel;

    @Override
    public void onCancel(DialogInterface dialog)
    {
       
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        // Sends a review that was rated but never reached page 4, for example when the dialog is
        // closed early. In that case no file list is passed.
        if(listener!=null && submitPending){
            ((ReviewUploadCallback) listener).onReviewSubmit(review,null);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        FeedbackPagerAdapter adapter = new FeedbackPagerAdapter(getChildFragmentManager());
        // setPageMargin takes pixels, so this is a fixed 20-pixel gap between pages.
        int margin=20;
        viewPager.setPageMargin(margin);

        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side alive, so rating pages keep their views and
        // listeners while the user moves between them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setClipToPadding(false);
        // This padding, with clipToPadding off, lets the edges of the neighbouring pages show
        // beside the current one; the values are raw pixels.
        viewPager.setPadding(35, 0, 48, 0);
        // A fresh record is made on each activity creation. Without arguments it stays unfilled,
        // because every setter below runs only inside the null check.
        review=new ReviewData();              
        
        Bundle bnd=this.getArguments();
        if(bnd!=null){
            
        dealId=bnd.getInt("dealID");
        couponId=bnd.getInt("couponID");
        customerId=bnd.getInt("customerID");
        referrerMobile=bnd.getString("referrerMobile");

        // Defaults to 0 when absent; then neither branch below runs, and status and comments stay
        // unset.
        businessModel=bnd.getInt("businessModel",0);
        
        review.setCouponId(couponId);
        review.setDealId(dealId);
        review.setCustomerId(customerId);
        

        if(businessModel==1) {

            review.setStatus("10");
            review.setComments("N'ডেলিভারি করা হয়েছে -কাস্টমার'");

        }else if (businessModel==2){

            review.setStatus("9");
            review.setComments("N'কুরিয়ার পণ্যটি কাস্টমারকে ডেলিভারি করেছে -কাস্টমার'");
        }

        // Locale.US keeps the digits ASCII whatever the device language, giving the device's
        // current date as year-month-day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        Calendar calendar=Calendar.getInstance();
        String date=dateFormat.format(calendar.getTime());

        review.setDeliveredDate(date);
             //by default null can be send
        review.setProductQuality(null);
        review.setProductQltyComment(null);
        review.setBadProductQualityComment(null);

            //by default -1 can be send
        review.setOverAllExperience("-1");
        review.setBadExperienceReason(null);
        review.setPriceQuality(null);
        review.setPriceComment("-1");

            // by default null can be send
        review.setDeliveryService(null);
        review.setCrmService(null);

            // by default -1 can be send
        review.setCustomerFeedback("-1");

            //by default null can be send
        review.setFurtherShopping(null);

            //by default 0.0f can be send
        review.setRatingValue(0.0f);               

            // by default -1 can be send
        review.setCustomerComment("-1");
        review.setFeedbackFrom("CustomerApp");
        
        review.setCommentedBy(String.valueOf(customerId));

        // by default -1 can be send;
        review.setCustomerQuery("-1");

        // Example: couponId 5, customerId 7 and dealId 100 give the token "112". The values are
        // int additions, so a sum past Integer.MAX_VALUE wraps to a negative number.
        int token=couponId+customerId+dealId;
        review.setOrderToken(String.valueOf(token));
        review.setReferrerMobile(referrerMobile);
    }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
 
                @Override
                public void onPageScrolled(int pos, float posOffset, int posOffsetPixels)
                {
                    // Set false on every scroll callback, so when a drag lands on a new page the
                    // guard below sees canSwipe as false.
                    canSwipe=false;     
                }

                @Override
                public void onPageSelected(int position)
                {
                    // Sends the pager back from page 1 to page 0 while no rating is pending. Once
                    // applyRating has run, submitPending stays true until submission, and landing
                    // on page 1 is allowed.
                    if(!canSwipe && position==1 && !submitPending){
                        canSwipe=true;
                        viewPager.setCurrentItem(position-1);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state)
                {
                  
                }
            }
        );
       
    }

    @Override
    public void onStart()
    {
       
        super.onStart();

        // An empty listener still makes the layout clickable, so taps on it are consumed instead
        // of reaching what lies beneath.
        reviewAlertLayout.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view)
                {
                   
                }                              
            
        });

        closeIcon.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view)
                {
                    try
                    {
                        
                        // When this pop removes the dialog, onDetach then submits any pending
                        // rating.
                        getActivity().getSupportFragmentManager().popBackStack();
                      
                    }
                    catch (Exception e)
                    {
                        // If the fragment is no longer attached, getActivity returns null and the
                        // call throws; the exception is only printed.
                        e.printStackTrace();
                    }
                }

            }
        );
    }

    public interface OnReviewSubmitListener{
        /**
         * imageList is a raw List; applyRating passes its files list through unchanged, and the
         * submit in onDetach passes null.
         */
        void onReviewSubmit(ReviewData review, List imageList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v=inflater.inflate(R.layout.fragment_alert_frag_for_v,container,false);
        viewPager=(ViewPager) v.findViewById(R.id.alert_main_vp);
        closeIcon = (ImageView)v.findViewById(R.id.alert_close);
     
        reviewAlertLayout=(RelativeLayout)v.findViewById(R.id.main_lay_review_alert);
     
        return v;
    }
  
    // called from the rating pages when a page value changes;
    // the value is stored in the review data object
    public void applyRating(int position, String value, float overAllRating,List<String> files)
    {
       
        // Any applied rating allows swiping and marks the review as unsent before the value is
        // stored.
        canSwipe=true;
        submitPending=true;
        
        // position is the pager page the value came from, so a value from page 2 lands in
        // deliveryService. Positions outside 0 to 4 only change the two flags.
        switch(position)
        {
            case 0:
                review.setOverAllExperience(value);
                // Page 0 is the only page whose overAllRating argument is kept.
                review.setRatingValue(overAllRating);
                break;
            case 1:
                review.setProductQuality(value);
                break;
            case 2:
                review.setDeliveryService(value);
                break;
            case 3:
                review.setPriceQuality(value);
                break;
            case 4:
                review.setCustomerFeedback(value);

                //hide the soft keyboard on the review last page
                try
                {

                    // Uses the application context exposed by the Facebook SDK. Any failure is
                    // swallowed, such as getCurrentFocus returning null when no view has focus, so
                    // submission still goes ahead.
                    InputMethodManager inputManager = (InputMethodManager) FacebookSdk.getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(),
                                                         0);
                }
                catch (Exception e)
                {
                  
                }

                // submitPending was set just above, so in practice this only checks for a
                // listener. The flag is cleared before the callback so that onDetach, reached
                // after popBackStack, does not send the same review again.
                if(listener!=null && submitPending){
                    submitPending=false;
                    ((ReviewUploadCallback) listener).onReviewSubmit(review,files);
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            
        }
        
    
    }

}
