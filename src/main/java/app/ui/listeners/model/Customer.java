package app.ui.listeners.model;

/**
 * A DELIVERY_BOY or USER record: role 2 is a delivery user, status 1 an activated one, and token
 * the device's push token.
 */
public class Customer {
    public String name;
    public int role;
    public int status;
    /**
     * The token the status push is sent to, as the message's "to".
     */
    public String token;
}
