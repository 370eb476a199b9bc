/*
 * Passes a route row tap to AssignedRouteAdapter's OnItemClickListener, with the position and
 * OrderItem captured at bind time, 0 as the third argument and null as the last.
 */
package app.adapters;

import android.view.View;

import app.models.OrderItem;

public class RouteClickListener implements View.OnClickListener {

	private final AssignedRouteAdapter adapter;
	private final int position;
	private final OrderItem route;

	public RouteClickListener(AssignedRouteAdapter aThis, int adapterPosition, OrderItem routeItem) {
		this.adapter = aThis;
		this.position = adapterPosition;
		this.route = routeItem;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClick(position, 0, route, null);

	}
}
