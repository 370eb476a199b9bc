/*
 * Page-change listener that keeps only the pager, not the activity. On page selection it sets the
 * pager to the position and stores that position in the static OrderActivity.instanceCount.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.mk.delivery.OrderActivity;

public class OrderPageListener implements ViewPager.OnPageChangeListener {
    public final ViewPager pager;

    public OrderPageListener(OrderActivity activity, ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        pager.setCurrentItem(position);
        OrderActivity.instanceCount = position;
    }
}
