// Stand-in for the Linphone SDK (org.linphone.core): the Core's configuration (its file paths only).
package org.linphone.core;

public class Config {
    private final String path;
    private final String factoryPath;

    Config(String path, String factoryPath) {
        this.path = path;
        this.factoryPath = factoryPath;
    }

    public String getPath() { return path; }
    public String getFactoryPath() { return factoryPath; }
}
