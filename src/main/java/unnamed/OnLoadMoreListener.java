/*
 * Only downward scrolls count. The check runs on every scroll step, so onLoadMore can fire
 * repeatedly while the last item stays visible.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a paged list: calls onLoadMore when a downward scroll shows the last item of
 * the list (LinearLayoutManager or GridLayoutManager).
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // GridLayoutManager passes this check because it extends LinearLayoutManager; other
        // managers never trigger loading.
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        // With 20 items, onLoadMore fires once the last visible position reaches 19.
        if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
