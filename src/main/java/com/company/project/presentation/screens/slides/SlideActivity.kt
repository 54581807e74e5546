/*
 * Shows the slide screen by inflating its layout and attaching a ScreenSliderPagerAdapter, built
 * on the activity's support fragment manager, to the ViewPager.
 */
package com.company.project.presentation.screens.slides

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.company.project.R

class SlideActivity : AppCompatActivity() {

    private lateinit var pagerAdapter: PagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wizzard)
        pagerAdapter = ScreenSliderPagerAdapter(supportFragmentManager)
        // This must come after setContentView, or findViewById has no pager view to return.
        findViewById<ViewPager>(R.id.viewpager).adapter = pagerAdapter
    }
}
