package app.net.callback;

public interface AdSdkManager {

    void onSuccess(String resule, String url);

    void onFailure(Exception e);
}
