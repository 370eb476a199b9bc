/*
 * Shows one order's customer and delivery details in EditText fields. The constructor stores the
 * Order, and onCreateView inflates the layout and copies the order's fields into the views, so the
 * order must be set before the view is created; nothing is written back to the order.
 */
package app.order.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.delivery.core.data.AppRepository;
import app.models.Order;
import app.utils.CurrencyFormatter;

import com.foodydemo.delivery.R;

public class CustomerDetailsFragment extends Fragment {

    /**
     * Read only in onCreateView; if it is null there, the first field access throws
     * NullPointerException.
     */
    public Order order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_customer, container, false);

        EditText etOrderId = root.findViewById(R.id.edOrderId);
        etOrderId.setText(order.orderId);

        EditText etDeliverySlot = root.findViewById(R.id.edDeliverySlot);
        etDeliverySlot.setText(order.deliverySlot);

        EditText etGrandTotal = root.findViewById(R.id.edGrandTotal);
        etGrandTotal.setText(CurrencyFormatter.format(order.grandTotal));

        EditText etTotalQty = root.findViewById(R.id.edTotalQty);
        // Prefixing with an empty string turns the quantity into text, so 3 becomes "3".
        etTotalQty.setText("" + order.totalQty);

        EditText etAddress = root.findViewById(R.id.edAddress);
        // The three address lines are joined in order with ", ", so "12 Main St", "Block B" and
        // "City" give "12 Main St, Block B, City".
        etAddress.setText(order.addressLine1 + ", " + order.addressLine2 + ", " + order.addressLine3);

        EditText etPincode = root.findViewById(R.id.edPincode);
        etPincode.setText(order.pincode);

        EditText etDeliveryName = root.findViewById(R.id.edDeliveryName);
        etDeliveryName.setText(order.deliveryName);

        EditText etDeliveryContact = root.findViewById(R.id.edDeliveryContact);
        etDeliveryContact.setText(order.deliveryContact);

        return root;

    }


    public CustomerDetailsFragment(Order order, AppRepository dataManager) {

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


}
