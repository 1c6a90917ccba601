/*
 * Retrofit endpoint that fetches any absolute URL and hands back its raw response body,
 * unbuffered, through an RxJava Observable.
 */
package app.download.listener;

import io.reactivex.rxjava3.core.Observable;


import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi
{
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
