/*
 * Reports the progress of an ad template through numbered steps, plus a failure report. Steps 1 to
 * 5 each tag a TemplateEventInfo with their step number and template code, then go through submit.
 * Submit fixes the important flag to false. The failure report is step 6 and calls submitReport
 * directly with important set to true. submitReport attaches the template to the event, wraps it
 * with category, ratio, ad info from the template and tags, and reports it on the calling thread.
 * The public methods catch any Throwable and forward it to
 * ServiceProvider.reportSdkCaughtException. The private helpers do not catch, so their exceptions
 * surface in those catches.
 */
package com.kwad.sdk.commercial.template;

import com.text.codec.ByteStringDecoder;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import runtime.strings.codec.keyed.decoder.StringDecoder;

/**
 * 上报接口
 *
 */
public final class TemplateReporter {
    /**
     * 提交上报构造器并上报
     *
     * @param template 模板实例
     * @param info     上报事件构造器
     */
    private static void submit(final AdTemplate template, CommercialEventInfo info) {
        // With important fixed to false, every step report goes out at ratio 0.01.
        TemplateReporter.submitReport(template, false, info);
    }

    /**
     * 失败上报
     *
     * @param template 模板实例
     * @param errorMsg 错误消息
     */
    public static void reportFailure(
            final AdTemplate template, final String temCode, final String errorMsg
    ) {
        try {
            // The failure is recorded as step 6 with the fixed error code 100007 and important set
            // to true, so it is sent at ratio 0.1 instead of 0.01.
            submitReport(template,
                    true,
                    TemplateEventInfo
                            .create().setStep(6)
                            .setTemplateCode(temCode)
                            .setErrorCode(100007)
                            .setErrorMsg(errorMsg)
            );
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 第一步上报
     *
     * @param template 模板实例
     */
    public static void reportStepOne(final AdTemplate template, String temCode) {
        try {
            // The five step methods differ only in the step number they set; nothing here checks
            // that callers report the steps in order or only once.
            submit(template, TemplateEventInfo.create().setStep(1).setTemplateCode(temCode));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 第二步上报
     *
     * @param template 模板实例
     */
    public static void reportStepTwo(final AdTemplate template, String temCode) {
        try {
            submit(template, TemplateEventInfo.create().setStep(2).setTemplateCode(temCode));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 第三步上报
     *
     * @param template 模板实例
     */
    public static void reportStepThree(final AdTemplate template, String temCode) {
        try {
            submit(template, TemplateEventInfo.create().setStep(3).setTemplateCode(temCode));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 第四步上报
     *
     * @param template 模板实例
     */
    public static void reportStepFour(final AdTemplate template, String temCode) {
        try {
            submit(template, TemplateEventInfo.create().setStep(4).setTemplateCode(temCode));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 第五步上报
     *
     * @param template 模板实例
     */
    public static void reportStepFive(final AdTemplate template, String temCode) {
        try {
            submit(template, TemplateEventInfo.create().setStep(5).setTemplateCode(temCode));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * 提交上报构造器并上报
     *
     * @param template  上报模板
     * @param important 为true时比例为0.1，否则为0.01
     * @param info      上报事件构造器
     */
    private static void submitReport(
            final AdTemplate template, boolean important, CommercialEventInfo info
    ) {
        // This mutates the caller's info object, so the template appears both in the message and,
        // through ReportTemplateHelper.ofTemplate, in the ad info.
        info.setAdTemplate(template);
        // The report runs synchronously on the calling thread. Any exception thrown here reaches
        // the public caller's catch block.
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(ByteStringDecoder.decode(new byte[]{}, 175))
                .setRatio((important) ? 0.1 : 0.01).setAdInfo(ReportTemplateHelper.ofTemplate(template))
                .setTags(StringDecoder.decode(new byte[]{}, 187),
                        ByteStringDecoder.decode(new byte[]{}, 62))
                .setMessage(info)
        );
    }
}
