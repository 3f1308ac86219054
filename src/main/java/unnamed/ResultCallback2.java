package unnamed;

/**
 * Callback that receives a finished ItemList through onResult.
 */
public interface ResultCallback2 {
    public void onResult(ItemList itemList);
}
