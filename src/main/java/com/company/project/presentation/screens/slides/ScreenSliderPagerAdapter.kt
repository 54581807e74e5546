/*
 * Supplies the slide pager's pages: the count is fixed at one, and every position gets a new
 * SlideOneFragment.
 */
package com.company.project.presentation.screens.slides

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ScreenSliderPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * With a count of one, the pager asks only for position 0.
     */
    override fun getCount(): Int = 1

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> SlideOneFragment()
            else -> SlideOneFragment()
        }
    }
}
