/*
 * Shows a list of OrderItem routes as RecyclerView rows with route, slot, pincode, total order
 * count and the number of orders not yet completed. A tap on a row is passed to the supplied
 * OnItemClickListener through a RouteClickListener. Every row has view type 0, so
 * onCreateViewHolder inflates the single row layout and onBindViewHolder casts the holder to
 * AssignedRouteViewHolder. The list is kept by reference, so callers must notify the adapter after
 * they change it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OnItemClickListener;
import app.models.OrderItem;

import com.foodydemo.delivery.R;

import java.util.List;

public class AssignedRouteAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Package-private so that RouteClickListener can reach it as adapter.listener.
	 */
	OnItemClickListener listener;
	private List<OrderItem> routes;

	public AssignedRouteAdapter(List<OrderItem> list, Context context, OnItemClickListener listener) {
		this.routes = list;
		this.listener = listener;
	}


	@Override
	public int getItemViewType(int position) {
		// Type 0 is the only case that onCreateViewHolder and onBindViewHolder handle.
		return 0;
	}

	@Override
	public int getItemCount() {
		return routes.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater.from(parent.getContext());
		RecyclerView.ViewHolder holder = null;
		View v;
		switch (viewType) {
			case 0:
					v = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.row_assigned_route_item, parent, false);
					holder = new AssignedRouteViewHolder(v);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (holder.getItemViewType()) {
			case 0:
				AssignedRouteViewHolder routeHolder = (AssignedRouteViewHolder) holder;
				OrderItem routeItem = routes.get(position);

				// A null entry is not bound, and its holder keeps whatever views and click
				// listener it already had.
				if (routeItem != null) {
					// Assign route details on view holders
					routeHolder.routeView.setText(routeItem.route);
					routeHolder.slotView.setText(routeItem.slot);
					routeHolder.pincodeView.setText(routeItem.pincode);
					// Prefixing "" turns the int into a String, so setText(CharSequence) is called
					// rather than the setText(int) resource-id overload.
					routeHolder.orderCountView.setText("" +routeItem.getOrderCount() );
					// Shows pending orders, for example 5 orders with completedCount 2 shows "3".
					routeHolder.statusView.setText( "" +(routeItem.getOrderCount()-routeItem.completedCount) );

					// Attach click listener on route click
					routeHolder.layoutView.setOnClickListener(new RouteClickListener(this, position, routeItem));
				}

				break;
		}
	}


	public class AssignedRouteViewHolder extends RecyclerView.ViewHolder {

		private final TextView routeView;
		private final TextView slotView;
		private final TextView pincodeView;
		private final TextView orderCountView;
		private final TextView statusView;
		private final RelativeLayout layoutView;

		public AssignedRouteViewHolder(View itemView) {
			super(itemView);
			routeView = (TextView) itemView.findViewById(R.id.tvRoute);
			slotView = (TextView) itemView.findViewById(R.id.tvSlot);
			pincodeView = (TextView) itemView.findViewById(R.id.tvPincode);
			orderCountView = (TextView) itemView.findViewById(R.id.tvOrderCount);
			statusView = (TextView) itemView.findViewById(R.id.tvStatus);
			layoutView = (RelativeLayout ) itemView.findViewById(R.id.layout);
		}
	}

}
