/*
 * Shows orders from a LinkedHashMap as RecyclerView rows, where a row's position is the order's
 * place in the map's insertion order. Each bind copies the map values into a list and takes the
 * entry at that position. The map and phone icons get listeners that call the
 * OrderActionListener's openMap and dial. A tap on the whole row opens OrderDetailActivity for the
 * order, found by the position the holder stored at bind time.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OrderActionListener;
import app.models.Order;
import app.utils.CurrencyFormatter;

import com.foodydemo.delivery.R;
import com.mk.delivery.OrderDetailActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class OrderAdapter extends RecyclerView.Adapter {

	private LinkedHashMap<String, Order> orders;
	/**
	 * Package-private so that OrderMapClickListener and OrderPhoneClickListener can call it as
	 * adapter.listener.
	 */
	OrderActionListener listener;
	Context context;


	public OrderAdapter(LinkedHashMap<String, Order> orders, Context context, OrderActionListener listener) {
		this.orders = orders;
		this.listener = listener;
		this.context = context;
	}


	@Override
	public int getItemCount() {
		return orders.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View v = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.row_order_item_layout, parent, false);
		return new OrderViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
		// Copying the values costs O(n) on every bind, and index i is the i-th inserted order.
		ArrayList<Order> allOrders = new ArrayList<>(orders.values());
		Order order = allOrders.get(position);

		orderViewHolder.customerNameView.setText(order.customerName);
		// The result reads as "line,area,city", with no spaces after the commas.
		orderViewHolder.addressView.setText(order.getAddressLine() + "," + order.getArea() + "," + order.getCity());
		orderViewHolder.orderIdView.setText("OID - " + order.orderId);
		orderViewHolder.itemsCountView.setText(order.itemCount + " items ordered");
		// Stored so that the row click listener set in the constructor can find this order again.
		orderViewHolder.position = position;

		// Total price
		String formattedPrice = CurrencyFormatter.format(order.totalPrice);
		orderViewHolder.totalPriceView.setText("Total " + formattedPrice);
		orderViewHolder.mapButton.setOnClickListener(new OrderMapClickListener(this, order));
		orderViewHolder.phoneButton.setOnClickListener(new OrderPhoneClickListener(this, order));

	}

	public class OrderViewHolder extends RecyclerView.ViewHolder {

		private final TextView customerNameView;
		private final TextView addressView;
		private final TextView orderIdView;
		private final TextView itemsCountView;
		private final ImageView phoneButton;
		private final ImageView mapButton;
		private final TextView totalPriceView;
		private int position;

		public OrderViewHolder(View itemView) {
			super(itemView);
			orderIdView = (TextView) itemView.findViewById(R.id.tv_order_id);
			itemsCountView = (TextView) itemView.findViewById(R.id.tvItemsCount);
			customerNameView = (TextView) itemView.findViewById(R.id.tvCustomerName);
			addressView = (TextView) itemView.findViewById(R.id.tvAddress);
			phoneButton = (ImageView) itemView.findViewById(R.id.imgPhone);
			mapButton = (ImageView) itemView.findViewById(R.id.imgMap);
			totalPriceView = itemView.findViewById(R.id.tv_totla_price);


			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The list is rebuilt from the map at click time, with the position from the
					// last bind, so the map and that position must still agree.
					ArrayList<Order> values = new ArrayList<>(orders.values());
					Order order = values.get(position);
					Context context = OrderAdapter.this.context;

					// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is
					// not an Activity.
					Intent intent = new Intent(OrderAdapter.this.context, OrderDetailActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The whole Order goes in as the "data" extra, so Order must be Parcelable or
					// Serializable for this putExtra overload.
					intent.putExtra("data", order)
						.putExtra("status", order.orderStatus);
					context.startActivity(intent);
				}
			});
		}
	}
}
