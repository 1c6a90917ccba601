// Stand-in for libpag's PAGView (native renderer, not served): shows nothing. play() tells the
// listeners the animation started and, unless it repeats forever (repeat count 0), that it ended.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int repeatCount = 1;
    private boolean playing;
    private double progress;

    public PAGView(Context context) { super(context); }

    public PAGView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setComposition(PAGComposition newComposition) { composition = newComposition; }

    public PAGComposition getComposition() { return composition; }

    public void setRepeatCount(int count) { repeatCount = count; }

    public int getRepeatCount() { return repeatCount; }

    public void setCacheEnabled(boolean enabled) { }

    public void setProgress(double value) { progress = value; }

    /** Takes the file at {@code path} as the composition: the stand-in loads nothing from it. */
    public boolean setPath(String path) {
        composition = PAGFile.Load(null, path);
        return true;
    }

    public double getProgress() { return progress; }

    public boolean isPlaying() { return playing; }

    public void addListener(PAGViewListener listener) { listeners.add(listener); }

    public void removeListener(PAGViewListener listener) { listeners.remove(listener); }

    public void play() {
        if (playing) return;
        playing = true;
        // Start and end arrive in one posted message, with no update or repeat callbacks between
        // them; a stop() before it runs still lets onAnimationStart fire but skips onAnimationEnd.
        post(() -> {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
            if (repeatCount != 0 && playing) {
                playing = false;
                progress = 1.0;
                for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
            }
        });
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }
}
