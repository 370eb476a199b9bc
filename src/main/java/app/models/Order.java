package app.models;

import b.b.a.a.h.h.b_2;

import com.google.firebase.firestore.DocumentId;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;

/**
 * One customer order as stored in an ORDER document; it travels to OrderDetailActivity in an
 * Intent, so the map marker it carries is transient.
 */
public class Order implements Serializable {
    /** Both names get the document id, including on change events that never set it. */
    @DocumentId
    public String id;
    @DocumentId
    public String documentId;
    public String orderId;
    public String orderNumber;
    public String userId;
    public String route;
    public String customerName;
    public String phoneNumber;
    public String addressLine1;
    public String addressLine2;
    public String addressLine3;
    public String area;
    public String city;
    public String pincode;
    public String deliveryName;
    public String deliveryContact;
    public String deliverySlot;
    public int itemCount;
    /**
     * Amounts start at 0.0, so a document without them leaves zero rather than null for
     * formatting.
     */
    public Double totalPrice = 0.0;
    public Double total = 0.0;
    public Double discount = 0.0;
    /**
     * Firestore keeps these under upper-case snake names; the annotation maps them to the Java
     * names.
     */
    @PropertyName("grand_TOTAL")
    public Double grandTotal = 0.0;
    @PropertyName("sub_TOTAL")
    public Double subTotal = 0.0;
    @PropertyName("total_QTY")
    public int totalQty;
    @PropertyName("order_STATUS")
    public int orderStatus;
    public double latitude;
    public double longitude;
    /**
     * Transient, so it is null in the copy that arrives through the Intent.
     */
    public transient b_2 marker;

    /**
     * Only the first address line.
     */
    public String getAddressLine() {
        return addressLine1;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getDeliverySlot() {
        return deliverySlot;
    }

    public b_2 getMarker() {
        return marker;
    }
}
