package app.listeners;

/**
 * Marks the screen that takes an item's status result (ProductDetailsFragment casts it back).
 */
public interface StatusListener {
}
