package app.models;

/**
 * One line of an order (an ORDER_DETAILS document); status 7 marks it out of stock.
 */
public class OrderDetail {
    public String id;
    public String name;
    public String variant;
    public String imageUrl;
    public double price;
    public int quantity;
    /**
     * 7 is out of stock; marking a line so takes its amount off the order totals.
     */
    public int status;

    public String getFoodName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
