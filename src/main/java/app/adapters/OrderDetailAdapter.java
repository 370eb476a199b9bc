/*
 * Lists an order's OrderDetail items, each with name and variant, price, quantity, a stock-out
 * banner, and a food image loaded asynchronously by Universal Image Loader. The constructor builds
 * the display options and initialises the process-wide ImageLoader singleton, which must be done
 * before onBindViewHolder calls displayImage. Each bind passes a FoodImageLoadListener that
 * toggles the row's progress bar, plus a FoodImageCallback. A tap on a row calls
 * OnItemClickListener.onItemClick with the position the holder stored at bind time.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OnItemClickListener;
import app.models.OrderDetail;
import app.utils.CurrencyFormatter;

import com.foodydemo.delivery.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter {

	DisplayImageOptions displayOptions;
	private OnItemClickListener listener;
	private List<OrderDetail> items;

	public OrderDetailAdapter(List<OrderDetail> items, Context context, OnItemClickListener listener) {

		this.items = items;
		this.listener = listener;

		// A placeholder shows while an image loads, and the noimage drawable shows for an empty
		// URI or a failed load. Results are cached in memory and on disk, and EXIF orientation is
		// applied.
		DisplayImageOptions.Builder imageOptionsBuilder = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading)
			.showImageForEmptyUri(R.drawable.noimage)
			.showImageOnFail(R.drawable.noimage)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true);
		// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory
		// but drops alpha.
		imageOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		displayOptions = imageOptionsBuilder.build();


		// WeakMemoryCache lets the garbage collector reclaim cached bitmaps. The disk cache cap is
		// 100 * 1024 * 1024 = 104,857,600 bytes.
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
			.defaultDisplayImageOptions(displayOptions)
			.memoryCache(new WeakMemoryCache())
			.diskCacheSize(100 * 1024 * 1024); // 100 Mb
		// This sets up the shared singleton that onBindViewHolder later uses with displayOptions.
		ImageLoader.getInstance().init(builder.build());
	}


	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View v = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.row_order_details_item_layout, parent, false);
		return new OrderDetailViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		OrderDetailViewHolder orderDetailViewHolder = (OrderDetailViewHolder) holder;
		OrderDetail item = items.get(position);

		// Food Details
		orderDetailViewHolder.foodNameView.setText(item.getFoodName() + " (" + item.variant + ")");
		// Read by the item click listener set up in the holder's constructor.
		orderDetailViewHolder.position = position;

		// Stock Out layout visibility
		if (item.getStatus() == 7)
			orderDetailViewHolder.stockoutLayout.setVisibility(View.VISIBLE);
		else
			orderDetailViewHolder.stockoutLayout.setVisibility(View.INVISIBLE);

		// Item price and qty
		orderDetailViewHolder.priceView.setText(CurrencyFormatter.format(item.price));
		// The quantity is concatenated into a String, so an int quantity does not reach
		// setText(int) as a resource id.
		orderDetailViewHolder.qtyView.setText("QTY: " + item.quantity);


		// The load is tied to foodImageView, so when the view is recycled the image shown follows
		// this bind's URL.
		ImageLoader.getInstance().displayImage(item.imageUrl, orderDetailViewHolder.foodImageView, displayOptions, new FoodImageLoadListener(this, orderDetailViewHolder), new FoodImageCallback(this, orderDetailViewHolder));

	}

	public class OrderDetailViewHolder extends RecyclerView.ViewHolder {

		private final ImageView foodImageView;
		private final TextView foodNameView;
		private final TextView qtyView;
		private final TextView priceView;
		private final LinearLayout stockoutLayout;
		/**
		 * Package-private so that FoodImageLoadListener can show and hide it.
		 */
		final ProgressBar progressBar;
		private int position;

		public OrderDetailViewHolder(View itemView) {
			super(itemView);

			foodNameView = (TextView) itemView.findViewById(R.id.tv_food_name);
			qtyView = (TextView) itemView.findViewById(R.id.tv_qty);
			priceView = (TextView) itemView.findViewById(R.id.tv_price);
			foodImageView = (ImageView) itemView.findViewById(R.id.img_food);
			stockoutLayout = (LinearLayout) itemView.findViewById(R.id.layout_stockout);
			progressBar = itemView.findViewById(R.id.progress);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Simply call click listener on view holders position
					listener.onItemClick(position, 0, null, null);
				}
			});
		}
	}
}
