package app.listeners;

/**
 * Actions on an order row: open its location in a maps app, or call its phone number.
 */
public interface OrderActionListener {
    /**
     * Boxed doubles, so an order with no location can pass null.
     */
    void openMap(Double lat, Double lon);

    void dial(String phone);
}
