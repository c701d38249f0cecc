/*
 * Feeds a ViewPager with tab pages: titles and page count come from a list of FragmentInfo, and
 * fragments come from a FragmentFactory by position. setData supplies both. Until then the list is
 * empty, so the pager shows no pages.
 */
package com.nordetix.nocrop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nordetix.nocrop.bean.FragmentInfo;
import com.nordetix.nocrop.callback.FragmentFactory;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter
{
    private ArrayList<FragmentInfo> fragmentInfos = new ArrayList<>();

    private FragmentFactory pageFactory;

    public TabPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public void setData(ArrayList<FragmentInfo> fragmentInfos, FragmentFactory pageFactory)
    {
        // A null list leaves both the old list and the old factory in place, and the new factory
        // is dropped.
        if (fragmentInfos != null)
        {
            this.fragmentInfos = fragmentInfos;
            this.pageFactory = pageFactory;
        }
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return this.fragmentInfos.get(position).title;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Fragments are made by the factory, not stored here, so the factory's page order must
        // match the title list.
        return this.pageFactory.createFragment(position);
    }

    @Override
    public int getCount()
    {
        return this.fragmentInfos.size();
    }

}
