/*
 * Gives an item's long id and lets its ItemModel be read and replaced.
 */
package unnamed;

public interface ModelHolder {
    long getId();

    ItemModel getModel();

    ItemModel setModel(ItemModel model);
}
