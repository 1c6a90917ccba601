package app.share.config;

import android.text.TextUtils;

import util.StringUtil;

import java.net.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.codec.StringDecoder;
import app.net.http.HttpClient;
import app.storage.LogUtils;
import app.core.singleton.Singleton;
import analytics.report.net.config.AdSdkManager;

public class LogUploader extends app.core.singleton.Singleton {

    public CopyOnWriteArrayList<String> datas = new CopyOnWriteArrayList<>();//待上传的内容

    public LogUploader() {
        new HttpClient();
        uploadUrl = "";
    }

    private OkHttpClient okHttpClient = null;

    public static LogUploader obtain() {
        LogUploader logUploader = Singleton.getInstance(LogUploader.class);
        logUploader.initOkHttpClient();
        return logUploader;
    }

    private void upload(String content) {

        RequestBody body = null;
        try {
            String LOG_TAG = StringDecoder.decode(new byte[]{}, 24);
            int retry = 3;
            body = RequestBody.create(MediaType.parse(LOG_TAG), content.getBytes());
            while (retry > 0) {

                retry--;

                Request request = new Request.Builder()
                        .url(getUrl())
                        .post(body)
                        .build();


                Call call = okHttpClient.newCall(request);

                Response response = call.execute();

                int code = response.code();
                response.message();
                String payload = response.body().string();

                String TAG = StringDecoder.decode(new byte[]{}, 251);
                String log_template = StringUtil.decode(new byte[]{}, 106);
                LogUtils.debugTagged(TAG, log_template + payload);
                if (code == 200) {
                    break;
                }

            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private String uploadUrl;

    private String getUrl() {
        if (TextUtils.isEmpty(uploadUrl)) {
            if (AdSdkManager.getSdkInstance().getPrimaryRecord() != null
                    && !TextUtils.isEmpty(AdSdkManager.getSdkInstance().getPrimaryRecord().getString(StringDecoder.decode(new byte[]{}, 191), ""))) {
                uploadUrl = AdSdkManager.getSdkInstance().getPrimaryRecord().getString(
                        StringDecoder.decode(new byte[]{}, 151),
                        ""
                );
            }
        }
        if (TextUtils.isEmpty(uploadUrl)) {
            return StringUtil.decode(new byte[]{}, 11);
        } else
            return uploadUrl;
    }

    private boolean initialized = false;

    private void initOkHttpClient() {
        if (initialized)
            return;

        initialized = true;
        okHttpClient = new OkHttpClient();
        okHttpClient.newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
        ;
        startWorker();
    }

    public void startWorker() {


        Thread thread = new Thread() {

            @Override
            public void run() {
                super.run();
                while (true) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (datas.size() > 0) {
                        String s = datas.remove(0);
                        upload(s);
                    }
                }
            }
        };
        thread.start();
    }

    public void enqueue(String s) {
        datas.add(s);
    }


}
