package sdk.core.base.common.util;

/** The SDK's constant keys as com.talmetec.SolarEngineTracker names them: the ones app.storage.StringDecoder holds. */
public class Constants extends app.storage.StringDecoder {
}
