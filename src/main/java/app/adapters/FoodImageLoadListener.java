/*
 * Drives a row's progress bar while ImageLoader fetches that row's food image, showing it when
 * loading starts and hiding it on success or failure. OrderDetailAdapter creates one listener per
 * bind, holding the bound holder; the adapter argument is not stored.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FoodImageLoadListener extends SimpleImageLoadingListener {

	private final OrderDetailAdapter.OrderDetailViewHolder viewHolder;

	public FoodImageLoadListener(OrderDetailAdapter aThis, OrderDetailAdapter.OrderDetailViewHolder viewHolder) {
		this.viewHolder = viewHolder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// The bar is reset to 0 first because a recycled holder may still show the last image's
		// progress.
		viewHolder.progressBar.setProgress(0);
		viewHolder.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		viewHolder.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		viewHolder.progressBar.setVisibility(View.GONE);
	}
}
