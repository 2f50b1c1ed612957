/*
 * Turns list scroll events into ScrollInfo reports for a subclass's onScrolled by estimating how
 * far the first visible row moved. A scrollable list reports only moves of at least
 * SCROLL_THRESHOLD pixels; a list that fits reports zero offsets on every event. One ScrollInfo
 * object is overwritten on each call, so onScrolled should copy any values it keeps.
 */
package com.eltetec.offerwall.ui.list;

import android.view.View;
import android.widget.AbsListView;

public abstract class ScrollTracker implements AbsListView.OnScrollListener {

    public static final int SCROLL_THRESHOLD = 6;

    /**
     * Values from the previous scrollable event, all starting at 0.
     */
    private int lastFirstVisibleItem;
    private int scrollOffset;
    private int itemHeight;

    private ScrollInfo scrollInfo = new ScrollInfo();

    public abstract void onScrolled(ScrollInfo scrollInfo);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int start, int visible, int total) {
        scrollInfo.listView = view;
        scrollInfo.firstVisibleItem = start;
        scrollInfo.visibleItemCount = visible;
        scrollInfo.totalItemCount = total;

        if (total > visible) {
            View firstItem = view.getChildAt(0);
            if (firstItem == null) return;
            int currentTop = firstItem.getTop();
            int headerHeight = firstItem.getHeight();

            // A changed first index shifts the old top by whole row heights before comparing.
            // Going from index 2 (top -40, height 100) to index 3 (top -5) gives 60, a difference
            // of 65, which is reported.
            if (start > lastFirstVisibleItem) {
                scrollOffset += (start - lastFirstVisibleItem) * itemHeight;
            } else if (start < lastFirstVisibleItem) {
                scrollOffset += (start - lastFirstVisibleItem) * headerHeight;
            }

            if (Math.abs(currentTop - scrollOffset) >= SCROLL_THRESHOLD) {
                scrollInfo.previousOffset = scrollOffset;
                scrollInfo.currentTop = currentTop;
                onScrolled(scrollInfo);
            }

            // Updated after each scrollable event, reported or not, so moves under 6 pixels each
            // are never reported even when they add up.
            lastFirstVisibleItem = start;
            scrollOffset = currentTop;
            itemHeight = headerHeight;
        } else {
            scrollInfo.previousOffset = 0;
            scrollInfo.currentTop = 0;
            onScrolled(scrollInfo);
        }
    }

    public static class ScrollInfo {
        public AbsListView listView;
        public int firstVisibleItem;
        public int visibleItemCount;
        public int totalItemCount;
        public int previousOffset;
        public int currentTop;

        public boolean hasHiddenItems() {
            return totalItemCount > visibleItemCount;
        }

        /**
         * True when the first row's top moved down, e.g. -95 against -105.
         */
        public boolean isOffsetChanged() {
            return currentTop > previousOffset;
        }

        public boolean isFirstItem() {
            return firstVisibleItem == 0;
        }
    }

}
