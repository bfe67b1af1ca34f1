/*
 * Gives a ViewPager2 its pages from a list of fragments that the caller builds. The page count is
 * the size of the list, or zero when the list is null.
 */
package com.weltetra.tiansuan.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStateAdapter {

    List<Fragment> fragmentList = new ArrayList<Fragment>();

    public MyFragmentPagerAdapter(FragmentManager fm, Lifecycle lifecycle, List<Fragment> list) {
        super(fm, lifecycle);
        fragmentList = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the caller's existing instance for this page rather than creating a new one.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
