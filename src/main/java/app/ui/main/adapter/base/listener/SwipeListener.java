package app.ui.main.adapter.base.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/** What a list adapter answers to SwipeCallback: whether its rows drag and swipe, and each step of both. */
public interface SwipeListener {
    boolean isSwipeEnabled();

    boolean canLongPressDrag();

    boolean isDragLocked();

    void onDragStarted(RecyclerView.ViewHolder viewHolder);

    void onItemMoved(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onDragFinished(RecyclerView.ViewHolder viewHolder);

    void onSwipeStarted(RecyclerView.ViewHolder viewHolder);

    void drawSwipe(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    void onSwiped(RecyclerView.ViewHolder viewHolder);

    void onSwipeFinished(RecyclerView.ViewHolder viewHolder);
}
