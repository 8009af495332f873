/*
 * Inflates one intro slide and shows the drawable picked by the int argument "param1".
 */
package feature.app.android.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belrirex.app.android.R;

public class IntroSlideFragment extends Fragment {

    private static final int[] SLIDES = {R.drawable.intro_slide_1, R.drawable.intro_slide_2, R.drawable.intro_slide_3};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_slide, container, false);
        // With no arguments, or no "param1" entry, slide 0 is shown.
        int position = getArguments() != null ? getArguments().getInt("param1", 0) : 0;
        ImageView image = view.findViewById(R.id.intro_slide_image);
        // The index wraps over the three drawables, so 3 shows the first slide again and 4 the
        // second.
        image.setImageResource(SLIDES[position % SLIDES.length]);
        return view;
    }
}
