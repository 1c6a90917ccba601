package app.lifecycle;

/** Network watcher used when the app may not read the network state: it watches nothing. */
final class PageListViewModel implements AdError2 {
    @Override
    public void onStart() {
    }
}
