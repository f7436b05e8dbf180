// Stand-in for AppsFlyer's properties (served versions are obfuscated): the e-mail hashing types.
package com.appsflyer;

public class AppsFlyerProperties {
    public enum EmailsCryptType {
        NONE, SHA1, MD5, SHA256
    }
}
