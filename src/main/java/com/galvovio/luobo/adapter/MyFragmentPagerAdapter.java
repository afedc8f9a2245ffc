/*
 * Pager adapter that serves fragments from a list by position, each with a title taken from a
 * parallel array. The page count comes from the fragment list while titles are indexed by
 * position, so titles needs at least as many entries as fragments. getTabView builds a separate
 * tab view for each position, for a tab strip to host.
 */
package com.galvovio.luobo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvovio.luobo.R;

import java.util.List;

/**
 * Pages of fragments with one title each; getTabView gives a custom tab view holding the title in
 * R.id.tv_title.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private String[] titles;
    private Context context;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles, Context context) {
        // With this behavior only the visible fragment reaches the resumed state; the other pages
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the root's layout parameters are not applied until the tab
        // host adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pager_tab, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(titles[position]);
        return view;
    }
}
