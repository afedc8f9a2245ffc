/*
 * Recharge screen with two swipeable pages: a RechargeFragment and a RechargeListFragment, titled
 * in that order. setRootView fills fragmentList and then calls initViewPager. That method links
 * the ViewPager to the TabLayout, replaces each tab with a custom view from the adapter, and
 * styles tab titles. Selected titles are orange and bold, the others gray and normal. A tab
 * listener keeps that styling in step as the user switches pages.
 */
package com.galvovio.luobo.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.adapter.MyFragmentPagerAdapter;
import com.galvovio.luobo.fragement.RechargeFragment;
import com.galvovio.luobo.fragement.RechargeListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseTitleActivity {

    @BindView(R.id.viewpager1)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * Order matters: index 0 is the recharge page and index 1 the history page, matching the title
     * array and the styling switch below.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recharge);
        setTitle("充值");

        // Fragments must be added before initViewPager, because the adapter receives this list
        // when it is built.
        fragmentList.add(new RechargeFragment());
        fragmentList.add(new RechargeListFragment());
        initViewPager();

    }

    private void initViewPager() {
        // Two titles for two fragments; the adapter receives the list, the titles and the
        // activity.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{
                "充值", "充值明细"
        },getActivity());
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so custom views can only be
        // attached after this call.
        tab.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab temp = tab.getTabAt(i);
            if (temp != null) {
                // getTabView(i) supplies a layout containing tv_title, which the styling code
                // below looks up.
                temp.setCustomView(adapter.getTabView(i));

            }
            TextView title = tab.getTabAt(i).getCustomView().findViewById(R.id.tv_title);

            // the first tab starts selected
            switch (i){
                case 0:
                    title.setTextColor(getResources().getColor(R.color.text_orange));
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case 1:
                    title.setTextColor(getResources().getColor(R.color.text_gray));
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
            }
        }
        // The listener is added after the initial styling, so it only handles later selection
        // changes.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabitem) {

                TextView title = tabitem.getCustomView().findViewById(R.id.tv_title);
                title.setTextColor(getResources().getColor(R.color.text_orange));
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabitem) {
                // Reverts the tab being left, so only one title is orange at a time.
                TextView title = tabitem.getCustomView().findViewById(R.id.tv_title);
                title.setTextColor(getResources().getColor(R.color.text_gray));
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }

            // Reselecting the current tab changes nothing, because its title is already styled as
            // selected.
            @Override
            public void onTabReselected(TabLayout.Tab tabitem) {

            }
        });

    }
}
