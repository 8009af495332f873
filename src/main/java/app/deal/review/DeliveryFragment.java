/*
 * Shows a two-choice delivery question inside a parent ReviewDialogFragment's pager. onCreateView
 * inflates the layout and keeps the views, and onActivityCreated, which runs afterwards, finds the
 * parent and wires the clicks. Picking a choice stores "1" or "2" in answer, swaps the two icons
 * to mark it and reports it through host.applyRating. After 800 ms a DeliveryPageSetter then moves
 * the pager to page 3. The next arrow only steps one page forward and records nothing.
 */
package app.deal.review;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belrirex.app.android.R;

public class DeliveryFragment extends Fragment {
    public LinearLayout goodDeliveryButton, badDeliveryButton;

    public ImageView nextButton;
    public ReviewDialogFragment host;

    public ImageView goodIcon,badIcon;

    public String answer;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast throws ClassCastException unless this fragment is nested in a
        // ReviewDialogFragment; every listener below and DeliveryPageSetter read host.
        host =(ReviewDialogFragment) getParentFragment();

       nextButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               host.viewPager.setCurrentItem(host.viewPager.getCurrentItem() + 1);

           }
       });

       goodDeliveryButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Good maps to "1" and bad to "2"; the value stays in answer after the click.
               answer = "1";

               badIcon.setImageResource(R.drawable.svg_un_happy);
               goodIcon.setImageResource(R.drawable.svg_happy_selected);



               try {
                   // Passes the current page index, the answer, a zero rating and null; if this
                   // throws, the catch skips the page change, but the icons and answer are already
                   // updated.
                   host.applyRating(host.viewPager.getCurrentItem(),answer,0,null);


                   scheduleSetPage(DeliveryFragment.this, 3);




               }catch (Exception e){
                   e.printStackTrace();
               }
           }
       });

        badDeliveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answer = "2";
                badIcon.setImageResource(R.drawable.svg_un_happy_selected);
                goodIcon.setImageResource(R.drawable.svg_happy);

                try {
                    host.applyRating(host.viewPager.getCurrentItem(),answer,0,null);


                    scheduleSetPage(DeliveryFragment.this, 3);



                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * The Handler binds to the calling thread's looper, which is the UI thread for these click
     * handlers, so the page change runs there 800 ms later, after the marked icon has been shown.
     */
    static void scheduleSetPage(@NonNull DeliveryFragment fragment, int page){
        //wait in Millis
        int wait = 800;

        //Delay
        new Handler().postDelayed(new DeliveryPageSetter(fragment, page), wait);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.alert_fragment_three, container, false);


      goodDeliveryButton= root.findViewById(R.id.good_delivery_lay);
      badDeliveryButton= root.findViewById(R.id.bad_delivery_lay);
      LinearLayout timeButton=root.findViewById(R.id.time_delivery_lay);
      // These fields are filled here before onActivityCreated uses them; any id missing from the
      // layout leaves its field null.
      nextButton=root.findViewById(R.id.go_next_page3);
      badIcon=root.findViewById(R.id.iv_bad_delivery);
      goodIcon=root.findViewById(R.id.iv_goog_delivery);




        return root;
    }
}
