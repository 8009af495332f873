/*
 * Supplies a view pager with a single page: a MessageFragmentUltimate built once in the
 * constructor with sessionReady off and pageSize 12. getCount and getItem both read the fragments
 * array, so position 0 is the only valid index.
 */
package app.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrirex.app.android.customer_chat.fragment_class.MessageFragmentUltimate;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class ChatPagerAdapter extends FragmentStatePagerAdapter {
    public Fragment[] fragments;

    public ChatPagerAdapter(FragmentManager fm) {
        // Behavior 0 is the legacy mode in which the pager calls setUserVisibleHint on its pages.
        super(fm, 0);
        MessageFragmentUltimate ultimate = new MessageFragmentUltimate();
        ultimate.sessionReady = false;
        ultimate.pageSize = 12;
        this.fragments = new Fragment[]{ultimate};
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
