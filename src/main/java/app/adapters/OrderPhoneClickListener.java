/*
 * Click handler for the phone icon on an order row; it passes the order's phoneNumber to
 * OrderAdapter's OrderActionListener.dial.
 */
package app.adapters;

import android.view.View;

import app.models.Order;

public class OrderPhoneClickListener implements View.OnClickListener {

	private final OrderAdapter adapter;
	private final Order route;

	public OrderPhoneClickListener(OrderAdapter aThis, Order route) {
		adapter = aThis;
		this.route = route;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.dial(route.phoneNumber);
	}
}
