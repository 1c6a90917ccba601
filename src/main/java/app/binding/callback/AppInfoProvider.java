/*
 * Declares string getters that an implementation fills in for app id, channel, credentials,
 * region, locale and user agent.
 */
package app.binding.callback;

public interface AppInfoProvider {
  String getAppId();
  String getChannel();
  String getOaid();
  String getVersion();
  String getSecret();
  String getToken();
  String getRegion();
  String getBuildType();
  String getSdkKey();
  String getLocale();
  String getUserAgent();
}
