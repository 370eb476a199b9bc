/*
 * Lists the line items of one order and lets the user open a dialog for any item. onCreateView
 * binds an OrderDetailAdapter to the shared items list; then loadItems fetches the items stored
 * under the order's path, and showTotals writes the quantity and price. Picking a row opens a
 * ProductDetailsFragment, whose result comes back through onStatusResult; that method reloads the
 * items and dismisses the dialog. The constructor must supply the order and repository before the
 * view is built.
 */
package app.order.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OrderDetailAdapter;
import app.delivery.core.data.AppRepository;
import app.listeners.OnItemClickListener;
import app.listeners.StatusListener;
import app.models.Order;
import app.models.OrderDetail;
import app.utils.CurrencyFormatter;

import b.b.a.a.l.c_2;
import b.b.a.a.l.g_2;
import b.b.c.q.a0;
import b.b.c.q.z;

import com.foodydemo.delivery.R;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsFragment extends Fragment
        implements StatusListener, OnItemClickListener {

    public OrderDetailAdapter adapter;
    public ProductDetailsFragment statusDialog;
    /**
     * Set to this in onCreate and handed to both the adapter and the dialog, which call back into
     * this fragment for clicks and results.
     */
    public OrderDetailsFragment self;
    /**
     * The same list object is given to the adapter, so loadItems refills it in place instead of
     * replacing it.
     */
    public List<OrderDetail> items = new ArrayList<>();

    public Order order;
    public Context context;
    public RecyclerView recyclerView;
    public View rootView;
    public ProgressBar progressBar;
    public TextView emptyView;
    public AppRepository database;

    public OrderDetailsFragment(Order order, AppRepository dataManager) {
        this.database = dataManager;
        this.order = order;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        this.self = this;
    }


    /**
     * Only result 200 refreshes the totals from the returned order and reloads the items; any
     * other code just closes the dialog. statusDialog is set in onItemClick, so this assumes a
     * dialog was opened first.
     */
    public void onStatusResult(int result, Order order) {
        if (result == 200) {
            showTotals(order);
            loadItems();
        }
        statusDialog.dismiss();
    }

    public final void showTotals(Order order) {
        // Looks the views up in rootView on every call, so it works only after onCreateView has
        // inflated the layout.
        TextView tvTotalqty = rootView.findViewById(R.id.tvTotalqty);
        tvTotalqty.setText("" + order.totalQty);
        TextView tvTotalPrice = rootView.findViewById(R.id.tvTotalPrice);
        tvTotalPrice.setText(CurrencyFormatter.format(order.grandTotal));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_order_details, container, false);
        progressBar = rootView.findViewById(R.id.progress);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.msg);

        adapter = new OrderDetailAdapter(items, context, self);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        loadItems();
        showTotals(order);
        return rootView;

    }

    @Override
    public void onItemClick(int mode, int id, Object fragment, String title) {
        // The first argument is used as the index into items, so it must be a valid position in
        // that list.
        OrderDetail item = items.get(mode);
        statusDialog = new ProductDetailsFragment(item, database, self, order.userId, order);
        statusDialog.show(getChildFragmentManager(), "updatestatus");
    }

    public final void loadItems() {
        // The chain is built from "USER", the order's userId, "ORDER", its documentId and
        // "ORDER_DETAILS", and the anonymous c_2 handles the resulting task.
        progressBar.setVisibility(View.VISIBLE);
        database.getDatabase().a("USER")
                .a(order.userId)
                .a("ORDER")
                .a(order.documentId)
                .a("ORDER_DETAILS")
                .a().a(new c_2<a0>() {
            @Override
            public void a(g_2<a0> task) {
                if (task.d()) {
                    // Clearing first makes a reload replace the list instead of appending
                    // duplicates; each OrderDetail gets its id from document.c().
                    items.clear();
                    for (z document : task.b()) {
                        OrderDetail od = document.a(OrderDetail.class);
                        od.id = document.c();
                        items.add(od);
                        RecyclerView.Adapter adapter = OrderDetailsFragment.this.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The empty message shows only when the result held no documents.
                    if (items.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(OrderDetailsFragment.this.getContext(), "Something went wrong. Please try again",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
