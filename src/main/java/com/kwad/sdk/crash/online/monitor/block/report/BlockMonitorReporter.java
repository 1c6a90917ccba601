/*
 * Configures the shared BaseReporter with a fixed tag and a fixed report type for block-monitor
 * reports; the caller supplies only the context and a job id.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.strings.keyed.KeyedStringDecoder;
import com.kwad.sdk.core.report.BaseReporter;

import obfuscation.strings.runtime.decode.keyed.StringDecoder;

public final class BlockMonitorReporter extends BaseReporter {
  /**
   * Computed once when the class loads and shared by every reporter instance.
   */
  private static String reportType = StringDecoder.decode(new byte[]{}, 116);

  public BlockMonitorReporter(@Nullable Context context, int JOB_ID_WEBVIEW_REPORT_CACHED) {
    super(context, KeyedStringDecoder.decode(new byte[]{}, 120), JOB_ID_WEBVIEW_REPORT_CACHED,
        reportType);
  }
}
