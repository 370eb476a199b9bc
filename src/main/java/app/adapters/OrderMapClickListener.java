/*
 * Click handler for the map icon on an order row; it passes the order's latitude and longitude to
 * the OrderAdapter's OrderActionListener.openMap.
 */
package app.adapters;

import android.view.View;

import app.models.Order;

public class OrderMapClickListener implements View.OnClickListener {

	private final OrderAdapter adapter;
	private final Order route;

	public OrderMapClickListener(OrderAdapter aThis, Order route) {
		adapter = aThis;
		this.route = route;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.openMap(route.latitude, route.longitude);

	}
}
