package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final Callback2 callback;
    public final int position;

    public ItemClickListener(Callback2 callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface Callback2 {
        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
