package app.download.listener;

import io.reactivex.rxjava3.core.Observable;

import o00oo0O.OoooOo0.o00OoO00;
import o00oo0O.OoooOo0.o0O000Oo;
import o00oo0O.OoooOo0.ooO00O00_2;

import okhttp3.ResponseBody;

public interface DownloadApi
{
    @o0O000Oo
    @ooO00O00_2
    Observable<ResponseBody> downloadFile(@o00OoO00 String url);
}
