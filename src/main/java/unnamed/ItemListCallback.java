/*
 * Has a single method, so a lambda or method reference can implement it.
 */
package unnamed;

/**
 * Callback that receives a finished ItemList through onResult.
 */
public interface ItemListCallback {
    public void onResult(ItemList itemList);
}
