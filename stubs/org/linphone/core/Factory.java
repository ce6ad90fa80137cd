// Stand-in for the Linphone SDK (org.linphone.core): entry point that builds Cores, addresses and credentials.
package org.linphone.core;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Factory {
    private static Factory instance;

    private final LoggingService loggingService = new LoggingService();
    private final List<Core> cores = new CopyOnWriteArrayList<>();
    private boolean debugMode;
    private String debugTag;
    private String logCollectionPath;
    private LogCollectionState logCollectionState = LogCollectionState.Disabled;

    private Factory() {
    }

    public static synchronized Factory instance() {
        if (instance == null) {
            instance = new Factory();
        }
        return instance;
    }

    public void setDebugMode(boolean enable, String tag) {
        debugMode = enable;
        debugTag = tag;
    }

    public void setLogCollectionPath(String path) { logCollectionPath = path; }
    public void enableLogCollection(LogCollectionState state) { logCollectionState = state; }
    public LogCollectionState getLogCollectionState() { return logCollectionState; }
    public LoggingService getLoggingService() { return loggingService; }
    public Config createConfigWithFactory(String path, String factoryPath) { return new Config(path, factoryPath); }

    public Core createCoreWithConfig(Config config, Context context) {
        Core core = new Core(config, context);
        cores.add(core);
        loggingService.message("Core created");
        return core;
    }

    /** Called by the push receiver: every Core made here and still running re-registers. */
    public void wakeCoresForPush() {
        for (Core core : cores) {
            core.refreshRegisters();
        }
    }

    void onCoreStopped(Core core) {
        cores.remove(core);
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm,
            String domain, String algorithm) {
        return new AuthInfo(username, passwd, domain);
    }

    /** Parses a SIP address such as "sip:user@domain", or returns null when it can't be parsed. */
    public Address createAddress(String address) { return Address.parse(address); }
}
