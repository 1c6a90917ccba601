/*
 * Starts the app's DownloadService with intents that select a job by an integer action extra: 2
 * downloads a bare URL, 1 downloads with a DownloadRequest attached, and 4 starts an install. Each
 * call builds a fresh intent and returns as soon as startService is called, so the actual work
 * happens inside the service.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.strings.keyed.KeyedStringDecoder;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.LogManager;

import obfuscation.strings.runtime.decode.keyed.StringDecoder;

/**
 * Service调用类
 */

public final class DownloadServiceLauncher {
  /**
   * 利用service 进行进行下载
   *
   * @param url 下载地址
   */
  public static void startDownloadByUrl(Context context, String url) {
    LogManager.d(StringDecoder.decode(new byte[]{}, 186),
        StringDecoder.decode(new byte[]{}, 55));
    try {
      Intent intent = new Intent(context, DownloadService.class);
      // Action code 2 tells the service this request carries only a URL.
      intent.putExtra(StringDecoder.decode(new byte[]{}, 12), 2);
      intent.putExtra(KeyedStringDecoder.decode(new byte[]{}, 127), url);
      // An exception here or while building the intent is caught and the call returns without
      // reporting it.
      context.startService(intent);
    } catch (Exception e) {
    }
  }

  /**
   * 利用service 进行进行下载
   */
  public static void startDownloadRequest(Context context, String url,
                                          DownloadTask.DownloadRequest downloadRequest) {
    try {
      Intent intent = new Intent(context, DownloadService.class);
      // Action code 1 marks a request that carries a DownloadRequest extra as well as the URL.
      intent.putExtra(KeyedStringDecoder.decode(new byte[]{}, 37), 1);
      intent.putExtra(StringDecoder.decode(new byte[]{}, 67), url);
      // The request is passed as an intent extra, so the service works on the copy delivered in
      // the intent rather than on this object.
      intent.putExtra(StringDecoder.decode(new byte[]{}, 87), downloadRequest);
      context.startService(intent);
    } catch (Exception e) {
      // Failures are printed to the stack trace and not rethrown.
      e.printStackTrace();
    }
  }

  public static void startInstall(Context context, String value, String extraValue) {
    LogManager.d(StringDecoder.decode(new byte[]{}, 201),
        KeyedStringDecoder.decode(new byte[]{}, 46));
    try {
      Intent intent = new Intent(context, DownloadService.class);
      // Action code 4 selects the install path, with the two string arguments passed as extras.
      intent.putExtra(StringDecoder.decode(new byte[]{}, 187), 4);
      intent.putExtra(StringDecoder.decode(new byte[]{}, 98), value);
      intent.putExtra(StringDecoder.decode(new byte[]{}, 135),
          extraValue);
      context.startService(intent);
    } catch (Exception e) {
    }
  }
}
