/*
 * Pager adapter over a fragment list that setFragments replaces as a whole; only the current page
 * is resumed.
 */
package com.welmenex.androidapp.module.livetab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 直播tab的页面适配器；页面列表整体替换
 */
class LiveTabAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = mutableListOf<Fragment>()

    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    /**
     * POSITION_NONE makes the pager drop and recreate every page after setFragments, so a replaced
     * list never shows stale fragments.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE
}
