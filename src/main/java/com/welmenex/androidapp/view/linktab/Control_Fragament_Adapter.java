/*
 * Pages a list of fragments through the state-saving pager adapter. A page position is used
 * directly as the list index, and a null list reports zero pages.
 */
package com.welmenex.androidapp.view.linktab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class Control_Fragament_Adapter extends FragmentStatePagerAdapter {
     List<Fragment> fragments;

     public Control_Fragament_Adapter(FragmentManager fm,List<Fragment> fragments) {
          super(fm);
          this.fragments=fragments;
     }
     /**
      * With this constructor the list stays null, so getCount reports no pages until a list is
      * assigned to the field.
      */
     public Control_Fragament_Adapter(FragmentManager fm) {
          super(fm);
     }

     @Override
     public Fragment getItem(int position) {
          return fragments.get(position);
     }

     @Override
     public int getCount() {
          return fragments == null ? 0 : fragments.size();
     }

}
