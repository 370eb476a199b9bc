package app.models;

import java.io.Serializable;

/**
 * One assigned route row: route name, slot, pincode and how many of its orders are done.
 */
public class OrderItem implements Serializable {
    public String route;
    public String slot;
    public String pincode;
    public int orderCount;
    public int completedCount;

    /**
     * Only orderCount has a getter; the other fields are read directly.
     */
    public int getOrderCount() {
        return orderCount;
    }
}
