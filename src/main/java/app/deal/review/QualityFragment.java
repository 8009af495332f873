/*
 * Asks a yes/no quality question inside a parent ReviewDialogFragment's pager. The views are
 * stored when the layout is inflated, and the listeners are attached later in onActivityCreated. A
 * choice saves "No" or "Yes", highlights its icon and resets the other, then reports the answer
 * through host.applyRating. It also posts a QualityPageSetter that jumps to page 2 after 800 ms.
 * The next arrow moves one page forward without saving an answer.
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

public class QualityFragment extends Fragment {
  public  LinearLayout badQualityButton, goodQualityButton;

    public ImageView nextButton;
    public ReviewDialogFragment host;

    public ImageView badIcon,goodIcon;

    public String answer;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the parent fragment is not a ReviewDialogFragment; host
        // must be set before any click or QualityPageSetter runs.
        host =(ReviewDialogFragment) getParentFragment();

      nextButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              host.viewPager.setCurrentItem(host.viewPager.getCurrentItem() + 1);
          }
      });

      badQualityButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // The answer string is kept in the field and overwritten by each click, so only the
              // latest choice remains.
              answer = "No";

              badIcon.setImageResource(R.drawable.svg_valona_selected);
              goodIcon.setImageResource(R.drawable.svg_right);


              try {
                      // Sends the page index, the answer, a rating of 0 and null; an exception
                      // here is printed and stops the scheduled jump, while the icon change has
                      // already happened.
                      host.applyRating(host.viewPager.getCurrentItem(),answer,0,null);


                      scheduleSetPage(QualityFragment.this, 2);
                  }catch (Exception e){
                      e.printStackTrace();
                  }


          }
      });


        goodQualityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answer = "Yes";

                goodIcon.setImageResource(R.drawable.svg_right_selected);
                badIcon.setImageResource(R.drawable.svg_valona);

                    try {
                        host.applyRating(host.viewPager.getCurrentItem(),answer,0,null);


                        scheduleSetPage(QualityFragment.this, 2);



                    }catch (Exception e){
                        e.printStackTrace();
                    }

            }
        });
    }


    /**
     * The new Handler uses the current thread's looper; called from a click, it runs the setter on
     * the UI thread 800 ms later, so the highlighted icon is shown before the page turns.
     */
    static void scheduleSetPage(@NonNull QualityFragment fragment, int page){
        //wait in Millis
        int wait = 800;

        //Delay
        new Handler().postDelayed(new QualityPageSetter(fragment, page), wait);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.alert_fragment_two, container, false);


      badQualityButton= root.findViewById(R.id.bad_quality_lay);
      goodQualityButton= root.findViewById(R.id.good_quality_lay);
      nextButton=root.findViewById(R.id.go_next_page2);
      badIcon=root.findViewById(R.id.iv_rv_bad_quality);
      // onCreateView runs before onActivityCreated, so these fields are ready when the listeners
      // are attached; an id absent from the layout gives null.
      goodIcon=root.findViewById(R.id.iv_rv_good_quality);




        return root;
    }
}
