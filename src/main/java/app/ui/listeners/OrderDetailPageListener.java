/*
 * Page-change listener that, when a page is selected, sets activity.viewPager to that position and
 * records it in OrderDetailActivity.currentTab; scroll callbacks do nothing.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.mk.delivery.OrderDetailActivity;

public class OrderDetailPageListener implements ViewPager.OnPageChangeListener {
    public final OrderDetailActivity activity;

    public OrderDetailPageListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.viewPager.setCurrentItem(position);
        // currentTab is static, so the value is shared by every OrderDetailActivity instance.
        OrderDetailActivity.currentTab = position;
    }
}
