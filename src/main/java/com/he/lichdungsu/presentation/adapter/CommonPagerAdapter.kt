/*
 * Serves a fixed list of fragments to a view pager, one page per list entry, so the page count
 * always equals the list size.
 */
package com.he.lichdungsu.presentation.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class CommonPagerAdapter(fm: FragmentManager?,
                         private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment? {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
