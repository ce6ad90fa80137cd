// Stand-in for the Crowdin SDK: which networks over-the-air translation downloads may use.
package com.crowdin.platform.data.remote;

public enum NetworkType {
    ALL,
    CELLULAR,
    WIFI
}
