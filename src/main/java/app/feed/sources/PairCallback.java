package app.feed.sources;

/** Told each reported event parameter as a (name, value) pair. */
public interface PairCallback {
    void accept(String type, String detail);
}
