/*
 * Progress callback that OrderDetailAdapter passes to ImageLoader.displayImage for each row; it
 * keeps that row's view holder and does nothing with progress updates.
 */
package app.adapters;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class FoodImageCallback implements ImageLoadingProgressListener {

	private final OrderDetailAdapter.OrderDetailViewHolder viewHolder;

	public FoodImageCallback(OrderDetailAdapter aThis, OrderDetailAdapter.OrderDetailViewHolder viewHolder) {
		this.viewHolder = viewHolder;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Progress is not shown while loading
	}
}
