/*
 * Reports single named ad actions to CommercialMonitor. Each public method creates an ActionInfo
 * and sets one fixed action string, produced by StringDecoder.decode or StringCipher.reveal. It
 * then passes that info to reportDefaultAction, which attaches the AdTemplate and submits it under
 * this class's own category and tag pair at a ratio of 0.001. The public methods differ only in
 * that action string, except reportActionWithFlag, which also sets a boolean flag. Each public
 * method catches Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so a
 * reporting failure never propagates to the caller.
 */
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialMonitor;
import com.kwad.sdk.commercial.ReportTemplateHelper;
import com.kwad.sdk.commercial.model.CommercialEventInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.secure.text.StringCipher;

import guard.strings.runtime.decode.StringDecoder;

public final class ActionReporter {


    //私有方法，执行上报行为
    private static void reportDefaultAction(AdTemplate adTemplate, CommercialEventInfo eventInfo) {
        // The event is changed before the builder runs so the submitted event already holds the
        // template; a null eventInfo would throw here and be caught by the calling method.
        eventInfo.setAdTemplate(adTemplate);
        // The ratio is 0.001 for every action, below the 0.1 and 0.01 used by CommercialReporter
        // and CommercialEvents; the category and both tag values are computed again on each call.
        CommercialMonitor.report(CommercialEventBuilder.newBuilder()
                .setCategory(StringDecoder.decode(new byte[]{}, 81))
                .setRatio(0.001)
                .setTemplateInfo(ReportTemplateHelper.toReportInfo(adTemplate))
                .setTagPair(StringCipher.reveal(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 131))
                .setEventInfo(eventInfo)
        );
    }

    /**
     * ActionInfo.newInstance runs inside the try, so a failure while creating the event is
     * forwarded just like a failure while submitting it.
     */
    public static void reportActionA(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 185)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Same shape as reportActionA, but the action string comes from StringCipher.reveal instead of
     * StringDecoder.decode.
     */
    public static void reportActionB(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 20)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Nothing is stored between calls; each invocation builds a fresh event, so these methods can
     * be called in any order and repeatedly.
     */
    public static void reportActionC(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 232)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Any exception from decoding the action string is caught here as well, since that call sits
     * inside the try.
     */
    public static void reportActionD(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 44)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionE(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 210)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Adding another action means copying this shape: a new action string, the same
     * reportDefaultAction call and the same catch.
     */
    public static void reportActionF(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 174)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionG(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 48)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The action is the only varying field; category, ratio and tags all come from
     * reportDefaultAction.
     */
    public static void reportActionH(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 37)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionI(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 215)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * A null adTemplate is not read in this method; it is handed on to setAdTemplate and
     * ReportTemplateHelper.
     */
    public static void reportActionJ(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 241)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionO(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 248)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Follows the StringDecoder.decode variant, like reportActionA; the report path is otherwise
     * identical.
     */
    public static void reportActionP(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 212)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionQ(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 72)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Failures never reach the caller: the catch forwards them and the method returns normally.
     */
    public static void reportActionR(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 130)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionS(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 233)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Each call creates a new ActionInfo; no event object is shared between methods.
     */
    public static void reportActionT(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 235)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionU(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 89)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Category and tag pair are the same as for every other action in this class, so reports are
     * told apart only by the action value.
     */
    public static void reportActionV(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 167)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionW(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 135)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The action value is produced on each call, not kept in a field.
     */
    public static void reportActionX(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 16)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportActionY(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 170)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Last of the single-action methods; it differs from the others only in its action string.
     */
    public static void reportActionZ(AdTemplate adTemplate) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringCipher.reveal(new byte[]{}, 203)
            );
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The flag is set on the object that setAction returned, after the action, so the submitted
     * event carries both values.
     */
    public static void reportActionWithFlag(AdTemplate adTemplate, boolean flag) {
        try {
            final CommercialEventInfo eventInfo = ActionInfo.newInstance().setAction(
                    StringDecoder.decode(new byte[]{}, 225)
            ).setFlag(flag);
            reportDefaultAction(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
