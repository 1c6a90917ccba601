/*
 * Adapts a View click into a callback that also receives the position fixed at construction; each
 * click passes that position and the clicked view to onItemClick.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final Listener callback;
    public final int position;

    public ItemClickListener(Listener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface Listener {
        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
