/*
 * Keeps a process-wide registry of platform agents and routes app requests and activity lifecycle
 * events to them by integer type. init, run from activityOnCreate, reads agent class names from
 * XML assets, creates each class that extends BasePlatform and adds it to the registry once that
 * agent's runInBackground callback runs, then picks the default type from another XML asset. Most
 * request methods post a Runnable through MainThreadUtils.post2, find the agent with getAgent and
 * forward to it; an unknown type either does nothing or hands null to the listener. Separate lists
 * hold callbacks waiting for wxAppid and listeners for mini-program and app-launch results.
 */
package app.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bridge.ReportBridge;
import com.util.text.TextDecoder;

import analytics.report.net.config.AdSdkManager;
import app.config.ConfigManager;
import app.storage.AssetLoader;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import app.codec.core.util.text.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class PlatformManager {
    // Agent class names read from the configuration XML files
    private static final List<String> configXmls = new ArrayList<String>() {};
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PlatformManager instance = null;
    /**
     * Set inside init's synchronized block, so config loading and agent creation run at most once
     * per instance even though init is called from every activityOnCreate.
     */
    private boolean initialized = false;
    /**
     * Filled from runInBackground callbacks in loadAgentClass; getAgent scans it in insertion
     * order, so when two agents report the same type the earlier one wins.
     */
    private List<BasePlatform> agents = new ArrayList();
    /**
     * 0 until init runs; init sets 1 before reading the asset and may change it to 2, 3 or 4
     * depending on the tag text.
     */
    private int defaultType = 0;
    /**
     * volatile so a value written by setWxAppid is seen by registerWxConfigCallback on other
     * threads; null or empty means the id is not yet known.
     */
    private volatile String wxAppid;
    /**
     * Callbacks waiting for wxAppid, created lazily by registerWxConfigCallback and drained by
     * flushWxCallbacks; the copy-on-write list lets the flush remove entries while it iterates.
     */
    private CopyOnWriteArrayList<StringCallback> wxConfigCallbacks;
    /**
     * Shared by both dispatch methods; null until the first registration, and nothing here removes
     * entries.
     */
    private List<MiniProgramCallback> miniProgramCallbacks;

    /**
     * Static accessor used by the Runnable in loadAgentClass to reach the agent list; it returns
     * the live list that getAgent searches.
     */
    public static List getAgents(PlatformManager manager) {
        return manager.agents;
    }

    /**
     * The map must be non-null and contain one key; another key's value is parsed as the agent
     * type, and Integer.parseInt throws inside the posted Runnable if that value is missing or not
     * numeric.
     */
    public void invite(final HashMap<String, String> hashMap) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (hashMap != null && hashMap.get(TextDecoder.decode(new byte[]{}, 243)) != null) {
                    BasePlatform agent = PlatformManager.getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecoder.decode(new byte[]{}, 116))));
                    if (agent != null) {
                        // The listener discards the result, so the outcome of requestRefresh is
                        // not passed on.
                        agent.requestRefresh(hashMap, new ResultListener() {
                            @Override
                            public void onResultReceived(PlatformResult platformResult) {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Runs on the caller's thread, unlike invite. Returns the agent's isDebugEnabled, or
     * Boolean.FALSE when the map, the checked key or the agent is missing.
     */
    public Boolean inviteEnable(HashMap<String, String> hashMap) {
        if (hashMap != null && hashMap.get(TextDecoder.decode(new byte[]{}, 166)) != null) {
            BasePlatform agent = getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecoder.decode(new byte[]{}, 73))));
            if (agent != null) {
                return agent.isDebugEnabled();
            }
        }
        return Boolean.FALSE;
    }

    /**
     * False for an unregistered type, which includes the time before init and before the agent's
     * background setup has added it.
     */
    public boolean isInited(int i) {
        BasePlatform agent = getInstance().getAgent(i);
        if (agent != null) {
            return agent.isInitialized();
        }
        return false;
    }

    public boolean isLogined(int i) {
        BasePlatform agent = getInstance().getAgent(i);
        if (agent != null) {
            return agent.isLoggedIn();
        }
        return false;
    }

    /**
     * The result is reported through LoginCallback to ReportBridge rather than returned.
     */
    public void login(int type) {
        MainThreadUtils.post2(new LoginTask(this, type));
    }

    /**
     * The caller gets the result directly; when no agent has type i the listener receives null, so
     * it must accept a null result.
     */
    public void login(final int i, final ResultListener resultListener) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                BasePlatform agent = PlatformManager.getInstance().getAgent(i);
                if (agent != null) {
                    agent.requestReceipt(resultListener);
                } else {
                    resultListener.onResultReceived(null);
                }
            }
        });
    }

    /**
     * TypedLoginTask calls the agent's requestAction with i2 and reports through
     * TypedLoginCallback.
     */
    public void login(int type, int i2) {
        MainThreadUtils.post2(new TypedLoginTask(this, type, i2));
    }

    public void logout(final int i) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                BasePlatform agent = PlatformManager.getInstance().getAgent(i);
                if (agent != null) {
                    agent.logout();
                }
            }
        });
    }

    /**
     * In UpdateUserInfoTask, i2 of 0 asks for user info and any other value goes to requestPayment
     * with i2; both report through ReportBridge.sendUserInfo.
     */
    public void updateUserInfo(int type, int i2) {
        MainThreadUtils.post2(new UpdateUserInfoTask(this, type, i2));
    }

    /**
     * As with login(int, ResultListener), a missing agent yields a null result to the listener.
     */
    public void updateUserInfo(final int i, final ResultListener resultListener) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                BasePlatform agent = PlatformManager.getInstance().getAgent(i);
                if (agent != null) {
                    agent.requestUserInfo(resultListener);
                } else {
                    resultListener.onResultReceived(null);
                }
            }
        });
    }

    /**
     * The lifecycle forwarders run on the caller's thread and call each registered agent in list
     * order; an agent added later by its background setup does not receive events that were sent
     * before it joined.
     */
    public void activityonStart(Activity activity) {
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().onActivityStarted(activity);
        }
    }

    public void activityOnStop(Activity activity) {
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().onActivitySaveState(activity);
        }
    }

    public void openApplication(final int i) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                BasePlatform agent = PlatformManager.getInstance().getAgent(i);
                if (agent != null) {
                    agent.resetState();
                }
            }
        });
    }

    public void activityOnRestart(Activity activity) {
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().onActivityPaused(activity);
        }
    }

    public void activityOnSaveInstanceState(Activity activity, Bundle bundle) {
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().onCreateHook(activity, bundle);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().onNewIntent(activity, intent);
        }
    }

    public void activityOnResume(Activity activity) {
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().onActivityRestarted(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().onActivityStopped(activity);
        }
    }

    /**
     * init runs first so the agent list is being built before the loop; the loop only reaches
     * agents whose runInBackground callback has already added them, and calls the same
     * onActivityStarted method as activityonStart.
     */
    public void activityOnCreate(Activity activity) {
        init();
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().onActivityStarted(activity);
        }
    }

    public void activityOnActivityResult(Activity activity, int i, int i2, Intent intent) {
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().handleActivityResult(activity, i, i2, intent);
        }
    }

    public void activityOnConfigurationChanged(Activity activity, Configuration configuration) {
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().onConfigChanged(activity, configuration);
        }
    }

    public void activityOnDestroy(Activity activity) {
        Iterator<BasePlatform> it = this.agents.iterator();
        while (it.hasNext()) {
            it.next().onActivityDestroyed(activity);
        }
    }

    /**
     * Only type 3 is handled. getPackageInfo throws when the named package is not installed, which
     * moves control to the catch and opens the other Uri, built from str2 instead of str.
     */
    public void launchPage(int i, String str, String str2) {
        if (i == 3) {
            try {
                AdSdkManager.getInstance().getContext().getPackageManager().getPackageInfo(TextDecoder.decode(new byte[]{}, 129), 0);
                AdSdkManager.getInstance().getContext().startActivity(new Intent(TextDecoder.decode(new byte[]{}, 185), Uri.parse(TextDecoder.decode(new byte[]{}, 92) + str)));
            } catch (Exception e) {
                AdSdkManager.getInstance().getContext().startActivity(new Intent(StringDecoder.decode(new byte[]{}, 224), Uri.parse(StringDecoder.decode(new byte[]{}, 105) + str2)));
            }
        }
    }

    /**
     * Returns null until init has set defaultType and the matching agent has been added.
     */
    public BasePlatform getDefaultAgent() {
        return getAgent(this.defaultType);
    }

    /**
     * When str2 contains one decoded substring, another decoded substring is removed from it
     * before str and str2 go to the agent's setUserProperty; a null or empty str2 passes through
     * unchanged.
     */
    public void launchMiniProgram(int i, String str, String str2) {
        BasePlatform agent = getInstance().getAgent(i);
        if (agent != null) {
            if (!TextUtils.isEmpty(str2) && str2.contains(TextDecoder.decode(new byte[]{}, 105))) {
                str2 = str2.replace(StringDecoder.decode(new byte[]{}, 170), "");
            }
            agent.setUserProperty(str, str2);
        }
    }

    /**
     * Always targets agent type 1; when it is absent the listener receives null.
     */
    public void openWxCustomer(final String str, final String str2, final ResultListener resultListener) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                BasePlatform agent = PlatformManager.getInstance().getAgent(1);
                if (agent != null) {
                    agent.requestData(str, str2, resultListener);
                } else {
                    resultListener.onResultReceived(null);
                }
            }
        });
    }

    /**
     * The id is stored before the flush, so a callback registered during the flush sees a
     * non-empty wxAppid and is called directly instead of being queued.
     */
    public void setWxAppid(String str) {
        this.wxAppid = str;
        flushWxCallbacks();
    }

    /**
     * Hands the current wxAppid to each queued callback and removes it; with no queue it only
     * logs. A null or empty id from setWxAppid is still delivered and clears the queue. Iteration
     * over the copy-on-write list runs on a snapshot, so removing inside the loop does not skip
     * entries.
     */
    private void flushWxCallbacks() {
        synchronized (PlatformManager.class) {
            if (this.wxConfigCallbacks == null || this.wxConfigCallbacks.size() == 0) {
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 174), TextDecoder.decode(new byte[]{}, 173));
            } else {
                Iterator<StringCallback> it = this.wxConfigCallbacks.iterator();
                while (it.hasNext()) {
                    StringCallback next = it.next();
                    next.onString(this.wxAppid);
                    this.wxConfigCallbacks.remove(next);
                }
            }
        }
    }

    /**
     * The queue is created before the null check, so even a null callback initialises it. While
     * wxAppid is empty the callback waits for flushWxCallbacks; once it is set the callback runs
     * at once on the caller's thread.
     */
    public void registerWxConfigCallback(StringCallback stringCallback) {
        if (this.wxConfigCallbacks == null) {
            this.wxConfigCallbacks = new CopyOnWriteArrayList();
        }
        if (stringCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(this.wxAppid)) {
            this.wxConfigCallbacks.add(stringCallback);
        } else {
            stringCallback.onString(this.wxAppid);
        }
    }

    /**
     * Duplicates are kept, so registering the same callback twice makes each dispatch call it
     * twice.
     */
    public void registerMiniProgramCallbacks(MiniProgramCallback callback) {
        if (this.miniProgramCallbacks == null) {
            this.miniProgramCallbacks = new ArrayList();
        }
        if (callback != null) {
            this.miniProgramCallbacks.add(callback);
        }
    }

    /**
     * Calls onEvent on each registered listener in registration order on the caller's thread;
     * before the first registration it does nothing.
     */
    public void dispatchLaunchMiniProgramResult(int i, String str, String str2) {
        if (this.miniProgramCallbacks != null && !this.miniProgramCallbacks.isEmpty()) {
            for (MiniProgramCallback callback : this.miniProgramCallbacks) {
                if (callback == null) {
                    continue;
                } else {
                    callback.onEvent(i, str, str2);
                }
            }
        }
    }

    /**
     * Same fan-out as dispatchLaunchMiniProgramResult, through onDetailedEvent with the string
     * argument first.
     */
    public void dispatchLaunchAppResult(String str, int i, String str2, String str3) {
        if (this.miniProgramCallbacks != null && !this.miniProgramCallbacks.isEmpty()) {
            for (MiniProgramCallback callback : this.miniProgramCallbacks) {
                if (callback == null) {
                    continue;
                } else {
                    callback.onDetailedEvent(str, i, str2, str3);
                }
            }
        }
    }

    /**
     * Copies the agent's getDataHolder fields into a new map; returns null, not an empty map, when
     * the agent or its data holder is missing.
     */
    public HashMap<String, String> getLoginResult(int i) {
        BasePlatform agent = getInstance().getAgent(i);
        if (agent != null) {
            PlatformResult dataHolder = agent.getDataHolder();
            if (dataHolder != null) {
                HashMap<String, String> hashMap = new HashMap();
                dataHolder.fillMap(hashMap);
                return hashMap;
            }
        }
        return null;
    }

    /**
     * Same shape as getLoginResult but reads the agent's getUserData.
     */
    public HashMap<String, String> getUserInfo(int i) {
        BasePlatform agent = getInstance().getAgent(i);
        if (agent != null) {
            PlatformResult userData = agent.getUserData();
            if (userData != null) {
                HashMap<String, String> hashMap = new HashMap();
                userData.fillMap(hashMap);
                return hashMap;
            }
        }
        return null;
    }

    /**
     * Passes the caller's map to updateParams; an unknown type ignores the call.
     */
    public void setUserInfo(int i, HashMap<String, String> hashMap) {
        BasePlatform agent = getInstance().getAgent(i);
        if (agent != null) {
            agent.updateParams(hashMap);
        }
    }

    public static PlatformManager getInstance() {
        if (instance == null) {
            instance = new PlatformManager();
        }
        return instance;
    }

    /**
     * Loads the named class through this class's loader and creates it only when it is a
     * BasePlatform subtype; other classes are ignored. The agent joins the list only when its
     * runInBackground callback runs, so getAgent cannot find it before that. Any failure, such as
     * an unknown class name or no accessible no-argument constructor, is caught and that agent is
     * simply absent.
     */
    private void loadAgentClass(final String str) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 136), TextDecoder.decode(new byte[]{}, 231) + str);
        if (str == null) {
            return;
        }
        Class cls = getClass();
        Class cls2 = BasePlatform.class;
        ClassLoader classLoader = cls.getClassLoader();
        try {
            Class loadClass = classLoader.loadClass(str);
            if (cls2.isAssignableFrom(loadClass)) {
                final BasePlatform basePlatform = (BasePlatform) loadClass.newInstance();
                LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 88));
                basePlatform.runInBackground(AdSdkManager.getInstance().getContext(), new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 193) + str);
                        PlatformManager.getAgents(PlatformManager.this).add(basePlatform);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears configXmls, reads an asset name from ConfigManager, loads the texts through
     * AssetLoader and parses each as XML, adding the text of the first matching element per
     * document. A document without that element adds nothing. IO and parse errors are printed and
     * end the loop, keeping names already found; any other Throwable is logged and rethrown.
     */
    private void loadConfigFiles(Context context) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 154), TextDecoder.decode(new byte[]{}, 147));
        if (context == null) {
            return;
        }
        configXmls.clear();
        try {
            String configName = ConfigManager.getInstance().getValue(TextDecoder.decode(new byte[]{}, 15));
            LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 194), TextDecoder.decode(new byte[]{}, 156) + configName);
            List<String> xmlList = AssetLoader.readTexts(context, configName);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 115), TextDecoder.decode(new byte[]{}, 213) + xmlList);
            if (xmlList == null || xmlList.size() == 0) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 247));
                return;
            }
            for (String str2 : xmlList) {
                // getBytes uses the platform default charset to turn each text back into bytes for
                // the parser.
                Element documentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(str2.getBytes())).getDocumentElement();
                if (documentElement != null) {
                    LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 210), TextDecoder.decode(new byte[]{}, 170));
                    // item(0) is null when no element has the tag, which the check below handles.
                    Element element = (Element) documentElement.getElementsByTagName(TextDecoder.decode(new byte[]{}, 175)).item(0);
                    if (element != null) {
                        configXmls.add(element.getTextContent());
                        LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 17), new StringBuilder(String.valueOf(StringDecoder.decode(new byte[]{}, 22))).append(element.getTextContent()).toString());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e2) {
            e2.printStackTrace();
        } catch (SAXException e3) {
            e3.printStackTrace();
        } catch (Throwable th) {
            LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 180), TextDecoder.decode(new byte[]{}, 125));
            throw th;
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 197));
    }

    /**
     * Linear scan in insertion order; returns the first agent whose getType equals i, or null,
     * which nearly every caller treats as the no-agent path.
     */
    public BasePlatform getAgent(int i) {
        for (BasePlatform basePlatform : this.agents) {
            if (basePlatform.getType() == i) {
                return basePlatform;
            }
        }
        return null;
    }

    /**
     * The instance lock and the initialized flag make every call after the first return without
     * work.
     */
    public void init() {
        synchronized (this) {
            if (!this.initialized) {
                this.initialized = true;
                loadConfigFiles(AdSdkManager.getInstance().getContext());
                // Runs after loadConfigFiles has refilled the static configXmls list.
                for (String loadAgentClass : configXmls) {
                    loadAgentClass(loadAgentClass);
                }
                // Stays 1 if the asset is missing or unreadable or its tag text matches none of
                // the four values; exceptions here are ignored.
                this.defaultType = 1;
                try {
                    InputStream open = AdSdkManager.getInstance().getContext().getAssets().open(StringDecoder.decode(new byte[]{}, 102));
                    Element documentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(open).getDocumentElement();
                    if (documentElement != null) {
                        Element element = (Element) documentElement.getElementsByTagName(TextDecoder.decode(new byte[]{}, 12)).item(0);
                        if (element != null) {
                            String textContent = element.getTextContent();
                            // The tag text is compared without regard to case and selects type 1,
                            // 2, 3 or 4; any other text keeps 1.
                            if (textContent.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 102))) {
                                this.defaultType = 1;
                            } else if (textContent.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 152))) {
                                this.defaultType = 2;
                            } else if (textContent.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 134))) {
                                this.defaultType = 3;
                            } else if (textContent.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 184))) {
                                this.defaultType = 4;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Runs on the caller's thread, unlike the posted requests. The result goes to
     * ReportBridge.sendPermissionResult without the agent type, and the listener calls fillMap on
     * it directly, so it expects a non-null result.
     */
    public void askPeopleForSomething(int i, String[] strArr, String str, String str2, int i2) {
        BasePlatform agent = getInstance().getAgent(i2);
        if (agent != null) {
            agent.requestPermission(i, strArr, str, str2, new ResultListener() {
                @Override
                public void onResultReceived(PlatformResult platformResult) {
                    HashMap hashMap = new HashMap();
                    platformResult.fillMap(hashMap);
                    ReportBridge.sendPermissionResult(hashMap);
                }
            });
        }
    }

    /**
     * Forwards the whole map to the agent's requestLogin; when the key is absent or no agent
     * matches, the caller's listener is not called.
     */
    public void share(final HashMap<String, String> hashMap, final ResultListener resultListener) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (hashMap != null && hashMap.get(TextDecoder.decode(new byte[]{}, 51)) != null) {
                    BasePlatform agent = PlatformManager.getInstance().getAgent(Integer.parseInt(hashMap.get(TextDecoder.decode(new byte[]{}, 2))));
                    if (agent != null) {
                        agent.requestLogin(hashMap, resultListener);
                    }
                }
            }
        });
    }

    /**
     * Same routing without a caller listener; a non-null result only has its message logged.
     */
    public void share(final HashMap<String, String> hashMap) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (hashMap != null && hashMap.get(TextDecoder.decode(new byte[]{}, 250)) != null) {
                    BasePlatform agent = PlatformManager.getInstance().getAgent(Integer.parseInt(hashMap.get(TextDecoder.decode(new byte[]{}, 187))));
                    if (agent != null) {
                        agent.requestLogin(hashMap, new ResultListener() {
                            @Override
                            public void onResultReceived(PlatformResult platformResult) {
                                if (platformResult != null) {
                                    Log.i(TextDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 224) + platformResult.getMessage());
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Routes the map to requestSubmit instead of requestLogin; otherwise it matches share with a
     * listener, including the listener not being called when the key or agent is missing.
     */
    public void shareWithDialog(final HashMap<String, String> hashMap, final ResultListener resultListener) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (hashMap != null && hashMap.get(TextDecoder.decode(new byte[]{}, 141)) != null) {
                    BasePlatform agent = PlatformManager.getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecoder.decode(new byte[]{}, 243))));
                    if (agent != null) {
                        agent.requestSubmit(hashMap, resultListener);
                    }
                }
            }
        });
    }

    /**
     * Same as the version with a listener, except that a non-null result only has its message
     * logged.
     */
    public void shareWithDialog(final HashMap<String, String> hashMap) {
        MainThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (hashMap != null && hashMap.get(StringDecoder.decode(new byte[]{}, 232)) != null) {
                    BasePlatform agent = PlatformManager.getInstance().getAgent(Integer.parseInt(hashMap.get(StringDecoder.decode(new byte[]{}, 224))));
                    if (agent != null) {
                        agent.requestSubmit(hashMap, new ResultListener() {
                            @Override
                            public void onResultReceived(PlatformResult platformResult) {
                                if (platformResult != null) {
                                    Log.i(StringDecoder.decode(new byte[]{}, 159), TextDecoder.decode(new byte[]{}, 188) + platformResult.getMessage());
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * False for an unregistered type; otherwise the agent's isAvailable answer.
     */
    public boolean isSupportSocialAgent(int i) {
        BasePlatform agent = getInstance().getAgent(i);
        if (agent != null) {
            return agent.isAvailable();
        }
        return false;
    }
}
