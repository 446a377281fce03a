package app.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.AbsListView;

import java.util.List;
import java.util.Queue;

/**
 * An {@link AbsListView.OnScrollListener} to use with an {@link AbsListView}
 * such as a {@link android.widget.ListView} or {@link android.widget.GridView}
 * to automatically preload a finite number of items before and after
 * the current scrolling position.
 *
 */
public class PreloadScrollListener<T> implements AbsListView.OnScrollListener {
    /**
     * Half-open range [previousStart, previousEnd) from the last preload, clamped to the item
     * count. A forward preload starts at previousEnd so positions already requested are not
     * requested again.
     */
    private int previousStart;
    private int previousEnd;
    /**
     * Starts below any real position, so the first onScroll (even at position 0) counts as
     * scrolling down.
     */
    private int lastFirstVisible = -1;
    private int itemCount;
    /**
     * Matches that first downward call, so the first preload does not clear targets.
     */
    private boolean scrollingDown = true;
    private final PreloadTargetPool sizeProvider;
    private final int maxPreload;
    private final Item requestManager;
    private final PreloadSizeProvider<T> itemSizeProvider;
    private final PreloadModelProvider<T> modelProvider;

    /**
     * Constructor for {@link PreloadScrollListener} to preload a
     * finite number of items before and after the current scrolling position.
     *
     * @param requestManager       Used to clear the preload targets when the
     *                             scrolling direction changes.
     * @param preloadDataProvider  {@link PreloadModelProvider} picks model for
     *                             the appropriate view.
     * @param preloadViewProvider  {@link PreloadSizeProvider} picks preloading
     *                             size for the photos for which preload is called.
     * @param maxPreload Maximum number of items to preload on either side
     *                   of the scrolling position.
     */
    public PreloadScrollListener(@NonNull Item requestManager,
                                 @NonNull PreloadModelProvider<T> preloadDataProvider,
                                 @NonNull PreloadSizeProvider<T> preloadViewProvider,
                                 int maxPreload) {
        this.itemSizeProvider = preloadViewProvider;
        this.requestManager = requestManager;
        this.modelProvider = preloadDataProvider;
        this.maxPreload = maxPreload;
        // obtain hands targets out round-robin, so a target is reused, with its size overwritten,
        // after maxPreload + 1 further obtains.
        this.sizeProvider = new PreloadTargetPool(maxPreload + 1);
    }



    /**
     * Runs on a direction change to drop preloads for the old direction. Each obtain rotates the
     * pool, so this clears maxPreload consecutive targets and leaves them sized 0 x 0.
     */
    private void resetTargets() {
        for (int i = 0; i < maxPreload; i++) {
            requestManager.clear(sizeProvider.obtain(0, 0));
        }
    }

    /**
     * place is the edge of the visible area and offset is maxPreload past it. place < offset means
     * forward, otherwise backward. Forward example: previousEnd 12, place 10, offset 15 gives 12,
     * 13, 14. Backward example: place 20, offset 15, previousStart 18 gives 17, 16, 15.
     */
    private void preloadRange(int place, int offset) {
        final int range;
        final int start;
        if (place < offset) {
            // scrolling forward
            start = Math.max(previousEnd, place);
            range = offset;
        } else {
            // scrolling backward
            start = offset;
            range = Math.min(previousStart, place);
        }
        final int end = Math.min(itemCount, range);
        // A backward offset can be negative near the top, so start is clamped to 0. If end is not
        // above startIndex, the loop is empty and nothing is requested.
        final int startIndex = Math.min(itemCount, Math.max(0, start));
        if (place < offset) {
            for (int i = startIndex; i < end; i++) {
                preloadItems(modelProvider.getItems(i), i, true);
            }
        } else {
            // Walks backward from the position nearest the screen, so the closest items are
            // requested first.
            for (int i = end - 1; i >= startIndex; i--) {
                preloadItems(modelProvider.getItems(i), i, false);
            }
        }
        // Stores the clamped bounds that the next call uses to skip overlap.
        previousStart = startIndex;
        previousEnd = end;
    }

    private void updateScrollDirection(int from, boolean down) {
        if (scrollingDown != down) {
            scrollingDown = down;
            resetTargets();
        }
        // Example: maxPreload 5 and from 20 gives 20..24 when scrolling down, or 15..19 when
        // scrolling up.
        int distanceToPreload = (scrollingDown ? maxPreload : -maxPreload);
        int to = from + distanceToPreload;
        preloadRange(from, to);
    }

    private void preloadItems(List<T> items, int position, boolean isNext) {
        int preloadSize = items.size();
        if (isNext) {
            // need to preload next items
            for (int i = 0; i < preloadSize; i++) {
                preloadItem(items.get(i), position, i);
            }
        } else {
            // Items within a position are also walked in reverse when scrolling backward, keeping
            // the request order consistent with the scroll direction.
            for (int i = preloadSize - 1; i >= 0; i--) {
                preloadItem(items.get(i), position, i);
            }
        }
    }

    /**
     * A null item, null size or null request target skips just this item. dimensions[0] is the
     * width and dimensions[1] the height.
     */
    private void preloadItem(@Nullable T item, int position, int i) {
        if (item == null) {
            return;
        }
        int[] dimensions = itemSizeProvider.getSize(item, position, i);
        if (dimensions == null) {
            return;
        }
        RequestTarget<?> request = modelProvider.getRequestTarget(item);
        if (request == null) {
            return;
        }
        request.into(sizeProvider.obtain(dimensions[0], dimensions[1]));
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) { }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Set before preloading so the range is clamped to the adapter's current count.
        this.itemCount = totalItemCount;
        // An unchanged first visible position triggers no preload. Scrolling down measures from
        // the first position past the visible ones.
        if (firstVisibleItem > lastFirstVisible) {
            updateScrollDirection(firstVisibleItem + visibleItemCount, true);
        } else if (firstVisibleItem < lastFirstVisible) {
            updateScrollDirection(firstVisibleItem, false);
        }
        lastFirstVisible = firstVisibleItem;
    }

    /*
     * An interface that can be used to get the data in the list
     * at a given position.
     *
     */
    public interface PreloadModelProvider<U> {
        /**
         * Returns the items to preload at the given adapter position.
         *
         * @param position The position of the item in the list.
         * @return The {@link List} of items to preload for the given position.
         */
        @NonNull
        List<U> getItems(int position);

        /**
         * Returns the {@link RequestTarget} with which the given item is preloaded.
         *
         * @param item The item for which the {@link RequestTarget} is returned.
         * @return {@link RequestTarget} to preload the given item, or null to skip it.
         */
        @Nullable
        RequestTarget<?> getRequestTarget(@NonNull U item);
    }

    /**
     * An interface that can be used to get the dimensions of a
     * view at the given i position in the given item's position
     * within the data set.
     *
     */
    public interface PreloadSizeProvider<T> {
        /**
         * Returns the dimensions of the view for which preloading
         * is to be done or <code>null</code> if this view's preload is not
         * ready or possible.
         *
         * @param item The item for which the view size is
         *                   requested.
         * @param itemPosition The position of the item in the list.
         * @param index The position of the item in the items list.
         * @return an array with the width/height of the view or
         * <code>null</code> if preloading is not ready or possible.
         */
        @Nullable
        int[] getSize(@NonNull T item, int itemPosition, int index);
    }

    /**
     * A simple {@link SimpleTarget} subclass that represents
     * the size of the view to preload for but does not actually do
     * anything with the resource itself.
     *
     */
    public static final class PreloadTarget extends SimpleTarget<Object> {
        /**
         * Written by PreloadTargetPool.obtain just before the target is handed to a request.
         */
        public int height;
        public int width;
        public PreloadTarget() {}

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) { }

        @Override
        public void getSize(@NonNull SizeListener sizeListener) {
            // Reports the size at once, so no size callback is ever kept.
            sizeListener.onSizeChanged(width, height);
        }

        /**
         * Nothing to remove, because getSize never stores the listener.
         */
        @Override
        public void removeCallback(@NonNull SizeListener cb) {
            // Do nothing.
        }
    }

    /**
     * A class for efficiently re-using {@link PreloadTarget} instances.
     *
     */
    public static final class PreloadTargetPool {
        /**
         * Fixed set of targets, all created up front.
         */
        private final Queue<PreloadTarget> pool;
        public PreloadTargetPool(int size) {
            pool = BitmapUtils.createQueue(size);
            for (int i = 0; i < size; i++) {
                pool.offer(new PreloadTarget());
            }
        }

        /**
         * Takes the head and puts it back at the tail, so the queue keeps its length and instances
         * cycle in order. Callers share these instances.
         */
        public PreloadTarget obtain(int width, int height) {
            final PreloadTarget result = pool.poll();
            pool.offer(result);
            result.width = width;
            result.height = height;
            return result;
        }
    }
}
