/*
 * Callback for a tapped list row, giving its view type, position, bound data and an event tag.
 */
package app.listeners;

public interface OnItemClickListener {
    void onItemClick(int viewType, int position, Object data, String eventTag);
}
