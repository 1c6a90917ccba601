/*
 * ItemTouchHelper callback that enables drag and swipe on RecyclerView items and forwards each
 * stage to a SwipeListener. onSelectedChanged reports the start of a gesture and sets a drag or
 * swipe status tag on the item view. clearView reads those tags when the gesture ends, reports the
 * finish and resets them, so each start is paired with one finish. Items matched by
 * isSpecialViewType get zero movement flags, so they can't be dragged or swiped, and the status,
 * draw and swipe hooks skip them. With a null listener, swipe and long-press drag are off and
 * events are dropped.
 */
package app.ui.main.adapter.base.callback;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dkj.wfmrmfl.R;
import app.ui.main.adapter.base.listener.SwipeListener;

/**
 * 适配器条目的拖拽与滑动回调
 */
public class SwipeCallback extends ItemTouchHelper.Callback {
    public SwipeListener listener;
    /**
     * Fraction of the item's size it must be dragged over another item before a move is attempted.
     */
    public float moveThreshold = 0.1f;
    /**
     * A swipe counts as done at 70% of the item's width; a 1000px item needs 700px of travel.
     */
    public float swipeThreshold = 0.7f;
    public int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT |
            ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    /**
     * Swipe only toward the end edge, which is the right edge in left-to-right layouts.
     */
    public int swipeFlags = ItemTouchHelper.END;

    public SwipeCallback(SwipeListener listener) {
        this.listener = listener;
    }


    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isSpecialViewType(viewHolder))
            return;
        // The tag is null until onSelectedChanged sets it, so the null check must come before the
        // Boolean unboxing.
        if (viewHolder.itemView.getTag(R.id.drag_status_key) != null &&
                (Boolean) viewHolder.itemView.getTag(R.id.drag_status_key)) {
            if (listener != null) {
                listener.onDragFinished(viewHolder);
            }
            // Reset to false so a later clearView doesn't report the same drag again.
            viewHolder.itemView.setTag(R.id.drag_status_key, false);
        }

        if (viewHolder.itemView.getTag(R.id.swipe_status_key) != null &&
                (Boolean) viewHolder.itemView.getTag(R.id.swipe_status_key)) {
            if (listener != null) {
                listener.onSwipeFinished(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.swipe_status_key, false);
        }
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return moveThreshold;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags disable both drag and swipe for these items.
        if (isSpecialViewType(viewHolder))
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        else
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        if (listener != null) {
            return listener.isSwipeEnabled();
        }
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag needs a listener that allows it and isn't currently drag-locked.
        return listener != null && listener.canLongPressDrag() && !listener.isDragLocked();
    }

    /**
     * 不参与拖拽与滑动的视图类型
     */
    public final boolean isSpecialViewType(@NonNull RecyclerView.ViewHolder viewHolder) {
        int viewType = viewHolder.getItemViewType();
        // Four fixed view type values are excluded; every hook shares this single check.
        return viewType == 268435729 || viewType == 268436002 ||
                viewType == 268436275 || viewType == 268436821;
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (!isSpecialViewType(viewHolder)) {
                View itemView = viewHolder.itemView;
                c.save();
                // Positive dX means a rightward swipe: the clip covers the strip from the left
                // edge to left+dX, for example 0 to 300 for dX 300. Otherwise the clip runs from
                // right+dX to right, for example 780 to 1080 when right is 1080 and dX is -300.
                if (dX > 0) {
                    c.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
                    c.translate(itemView.getLeft(), itemView.getTop());
                } else {
                    c.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    c.translate(itemView.getRight() + dX, itemView.getTop());
                }
                if (listener != null) {
                    // The listener draws relative to the top-left corner of the revealed strip,
                    // because the canvas was translated there.
                    listener.drawSwipe(c, viewHolder, dX, dY, isCurrentlyActive);
                }
                // Undoes the clip and translate so later drawing is unaffected; it must pair with
                // save.
                c.restore();
            }
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder srcViewHolder,
                          @NonNull RecyclerView.ViewHolder targetViewHolder) {
        // Moves are accepted only between items of the same view type.
        return srcViewHolder.getItemViewType() == targetViewHolder.getItemViewType();
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        if (listener != null) {
            listener.onItemMoved(viewHolder, target);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When actionState is IDLE the holder can be null; the && short-circuits, so
        // isSpecialViewType only runs for drag or swipe.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG &&
                !isSpecialViewType(viewHolder)) {
            if (listener != null) {
                listener.onDragStarted(viewHolder);
            }
            // Set after the listener is told, so that clearView can later report onDragFinished.
            viewHolder.itemView.setTag(R.id.drag_status_key, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE &&
                !isSpecialViewType(viewHolder)) {
            if (listener != null) {
                listener.onSwipeStarted(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.swipe_status_key, true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Reports the completed swipe; onSwipeFinished follows later from clearView.
        if (!isSpecialViewType(viewHolder) && listener != null) {
            listener.onSwiped(viewHolder);
        }
    }


}
