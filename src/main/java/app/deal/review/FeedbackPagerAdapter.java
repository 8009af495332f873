/*
 * Supplies five review pages in a fixed order, RatingFragment2, QualityFragment, DeliveryFragment,
 * RatingFragment and ReviewFragment2, at indexes 0 to 4.
 */
package app.deal.review;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FeedbackPagerAdapter extends FragmentPagerAdapter {
    /**
     * Built once per adapter; getItem returns the same instance each time, and an index outside 0
     * to 4 throws ArrayIndexOutOfBoundsException.
     */
    public Fragment[] fragments = {

            new RatingFragment2(),
            new QualityFragment(),
            new DeliveryFragment(),
            new RatingFragment(),
            new ReviewFragment2()
    };

    public FeedbackPagerAdapter(@NonNull FragmentManager fragmentManager){
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
