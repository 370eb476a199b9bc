/*
 * A bottom-sheet dialog that sets one order line's status and then corrects the order totals. Save
 * maps the toggle to status 0 or 7 and writes it under the user, order and detail ids.
 * StatusUpdateListener handles success and UpdateErrorListener handles failure. On a real change,
 * StatusUpdateListener calls adjustTotalsFor, which adds or subtracts the line and writes three
 * order totals. Results go to listener, which must be an OrderDetailsFragment: 100 means cancelled
 * or unchanged, 200 means totals saved, and 999 means the totals write failed.
 */
package app.order.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.delivery.core.data.AppRepository;
import app.listeners.StatusListener;
import app.models.Order;
import app.models.OrderDetail;

import b.b.a.a.l.c0;
import b.b.a.a.l.d_2;
import b.b.a.a.l.e_2;
import b.b.a.a.l.g_2;

import com.foodydemo.delivery.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ProductDetailsFragment extends BottomSheetDialogFragment {

    public OrderDetail detail;
    public TextView messageView;
    public AppRepository database;
    public StatusListener listener;
    public ProgressBar progressBar;
    /**
     * 0 when the toggle reads Yes, 7 otherwise. StatusUpdateListener treats 7 as taking the line
     * out of the totals.
     */
    public int selectedStatus;
    public ToggleButton statusToggle;
    public String userId;
    public Order order;

    /**
     * detail, order and userId supply the record ids used by both writes, and listener receives
     * the result codes.
     */
    public ProductDetailsFragment(OrderDetail detail, AppRepository database, StatusListener listener, String userId, Order order) {
        this.detail = detail;
        this.database = database;
        this.listener = listener;
        this.userId = userId;
        this.order = order;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_product_details, container, false);
        Button btnSave = rootView.findViewById(R.id.btnSave);
        statusToggle = rootView.findViewById(R.id.toggleBtnStatus);
        messageView = rootView.findViewById(R.id.tvMsg);
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        tvTitle.setText("Update " + detail.name + "'s status");

        ImageButton imgBtnCancel = rootView.findViewById(R.id.imgCancel);
        imgBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast makes OrderDetailsFragment a hard requirement for listener. A 100 code
                // with a null order means nothing changed.
                OrderDetailsFragment mainListener = (OrderDetailsFragment) listener;
                mainListener.onStatusResult(100, null);
            }
        });

        progressBar = rootView.findViewById(R.id.progress);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check compares the toggle's displayed text, so it depends on the layout's
                // on-text being exactly Yes.
                if (statusToggle.getText().equals("Yes")) {
                    selectedStatus = 0;
                } else {
                    selectedStatus = 7;
                }
                int newStatus = selectedStatus;
                progressBar.setVisibility(View.VISIBLE);
                messageView.setText("Please wait... it's updating.");
                messageView.setVisibility(View.VISIBLE);
                // Path segments, in order: USER, userId, ORDER, order.id, ORDER_DETAILS,
                // detail.id, then the status field set to newStatus.
                g_2<Void> updatedStatus = database.getDatabase().a("USER")
                        .a(userId)
                        .a("ORDER")
                        .a(order.id)
                        .a("ORDER_DETAILS")
                        .a(detail.id)
                        .a("status", newStatus);
                // newStatus is passed by value, so the success handler compares against the value
                // that was actually written.
                StatusUpdateListener productDetails = new StatusUpdateListener(ProductDetailsFragment.this, newStatus);
                updatedStatus.a(productDetails);
                UpdateErrorListener fragment2 = new UpdateErrorListener(ProductDetailsFragment.this);
                ((c0) updatedStatus).a(b.b.a.a.l.i.a, fragment2);
            }
        });
        // These texts are set once when the view is created. The save handler later replaces the
        // message and makes it visible.
        String text = "Update";
        btnSave.setText(text);
        String text1 = "Updating...";
        messageView.setText(text1);
        return rootView;
    }

    /**
     * Example, subtracting: grandTotal 50.0, subTotal 45.0 and totalQty 5, with a line of price
     * 10.0 and quantity 2, give 40.0, 35.0 and 3. Adding gives 60.0, 55.0 and 7. price is applied
     * once, and quantity only affects totalQty.
     */
    public final void adjustTotals(boolean subtract, Order order, OrderDetail detail) {
        Double newGrandTotal = 0.0;
        int newTotalQty = 0;
        Double newSubTotal = 0.0;
        if (subtract) {// Subtract the given price
            newGrandTotal = order.grandTotal - detail.price;
            newTotalQty = order.totalQty - detail.quantity;
            newSubTotal = order.subTotal - detail.price;
        } else {//Add
            newGrandTotal = order.grandTotal + detail.price;
            newTotalQty = order.totalQty + detail.quantity;
            newSubTotal = order.subTotal + detail.price;
        }

        // The order object is changed before the write, so on failure the 999 result still carries
        // the adjusted totals.
        order.grandTotal = newGrandTotal;
        order.totalQty = newTotalQty;
        order.subTotal = newSubTotal;

        // Writes only the three totals, under the order's own userId rather than the fragment's
        // userId field.
        g_2<Void> updateConfirmed = database.getDatabase().a("USER")
                .a(order.userId)
                .a("ORDER")
                .a(order.id)
                .a("grand_TOTAL", newGrandTotal, "sub_TOTAL", newSubTotal, "total_QTY", newTotalQty);
        updateConfirmed.a(new e_2<Void>() {
            @Override
            public void a(Void aVoid) {
                OrderDetailsFragment mainListener = (OrderDetailsFragment) listener;
                mainListener.onStatusResult(200, order);
            }
        });
        ((c0) updateConfirmed).a(b.b.a.a.l.i.a, new d_2() {
            @Override
            public void a(Exception e) {
                Toast.makeText(getContext(), "Error " + e.toString(), Toast.LENGTH_SHORT).show();
                OrderDetailsFragment mainListener = (OrderDetailsFragment) listener;
                mainListener.onStatusResult(999, order);
            }
        });
    }

    public static void adjustTotalsFor(ProductDetailsFragment fragment, boolean subtract, Order order, OrderDetail detail) {
        fragment.adjustTotals(subtract, order, detail);
    }
}
