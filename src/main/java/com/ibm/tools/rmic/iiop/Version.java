package com.ibm.tools.rmic.iiop;

import com.ibm.rmi.util.PartnerVersionUtil;

public class Version {
    public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";
    /**
     * BUILD is set from getBuildId during class initialization, before the static block runs, and
     * FULL embeds that same string.
     */
    public static final String BUILD = getBuildId();
    public static final String FULL = PROJECT_NAME + " build " + BUILD;
    /**
     * Null means the runtime Version class could not be found; "unknown" means it was found but
     * lacks getBuildLevel.
     */
    private static String runtimeBuildLevel;
    /**
     * Stays 0 when the runtime or its getVersionMajor is missing, so compatibility fails unless
     * the inline major is also 0.
     */
    private static short runtimeVersionMajor = 0;
    private static short inlineVersionMajor = PartnerVersionUtil.ORB_MAJOR;

    private static String getBuildId() {
        return "orb727-20140912.00";
    }

    static {
        // If the ORB runtime's Version class can be loaded, record its
        // build level and major version so they can be compared with the
        // compiler's own.
        try {
            // Probing by name first turns a missing class into a ClassNotFoundException here
            // rather than an error at the direct calls below.
            Class.forName("com.ibm.rmi.util.Version");
            try {
                runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
            } catch (NoSuchMethodError ignore) {
                // If the method is missing, the build level is unknown.
                runtimeBuildLevel = "unknown";
            }
            try {
                runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
            } catch (NoSuchMethodError ignore) {
                // If something weird is happening, assume the versions are
                // not compatible.
                runtimeVersionMajor = 0;
            }
        } catch (ClassNotFoundException ignore) {
            // The runtime is not available.
            runtimeBuildLevel = null;
        }
    }

    public static String asString() {
        return FULL;
    }

    public static String getBuildLevel() {
        return BUILD;
    }

    public static String getRuntimeBuildLevel() {
        return runtimeBuildLevel;
    }

    /**
     * True even when the build level is "unknown", since only a failed class lookup leaves this
     * null.
     */
    public static boolean runtimeIsLoadable() {
        return runtimeBuildLevel != null;
    }

    /**
     * Only the major versions are compared.
     */
    public static boolean runtimeAndToolsAreCompatible() {
        return runtimeVersionMajor == inlineVersionMajor;
    }

    public static short getVersionMajor() {
        return inlineVersionMajor;
    }

    public static short getRuntimeVersionMajor() {
        return runtimeVersionMajor;
    }

    public static void main(String[] arg) {
        System.out.println(FULL);
    }
}
