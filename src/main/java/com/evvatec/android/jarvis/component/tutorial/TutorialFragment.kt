/*
 * Hosts a tutorial pager with one button that advances pages and reads as start on the last one.
 * The binding is inflated in onCreateView before onViewCreated wires the adapter, the page
 * callback, the dots indicator and the click listener to it.
 */
package com.evvatec.android.jarvis.component.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.PagerHeader as FragmentTutorialBinding
import tutorial.NextButtonListener
import app.tutorial.TutorialPagerAdapter

class TutorialFragment : Fragment() {
  private var binding: FragmentTutorialBinding by viewLifecycle()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentTutorialBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    val adapter = TutorialPagerAdapter()
    binding.viewPager.adapter = adapter
    binding.viewPager.registerOnPageChangeCallback(
      object : ViewPager2.OnPageChangeCallback() {
        // sel is the zero-based page index, so pages 0 and 1 show next and page 2 shows start.
        override fun onPageSelected(sel: Int) {
          // The last page turns the button into "start"
          binding.titleView.setText(
            if (sel == 2) R.string.tutorial_btn_start else R.string.tutorial_btn_next
          )
        }
      }
    )
    // The dots follow the same pager, so they stay in step with the button text.
    binding.dotsIndicator.setViewPager2(binding.viewPager)
    binding.titleView.setOnClickListener(NextButtonListener(this, adapter))
  }
}
