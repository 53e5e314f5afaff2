/*
 * Holds the mod's identity strings and the class names of the client and server proxies, which
 * StrangeLib reads in its annotations.
 */
package ru.ixvolor.starngelib;

public class ReferenceLib {

    public static final String MOD_ID = "strangelib";
    public static final String MOD_NAME = "Strange Lib";
    public static final String MOD_VERSION = "0.0.47";

    public static final String COMMON_PROXY = "ru.ixvolor.starngelib.proxy.ServerProxy";
    public static final String CLIENT_PROXY = "ru.ixvolor.starngelib.proxy.ClientProxy";

}
