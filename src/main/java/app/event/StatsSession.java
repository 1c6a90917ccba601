package app.event;

/** A session StatsManager pauses, resumes, stops, and flushes when the main screen comes back. */
public interface StatsSession {
    void flush();

    void pause();

    void resume();

    void stop();
}
