/*
 * Checks the tools Version against the ORB runtime version: the banner and build accessors,
 * runtime build and compatibility when the runtime loads, and the fallback values when a class
 * loader refuses the runtime Version class.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

public class VersionTest {
    @Test
    public void mainPrintsTheBanner() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes sure the banner reaches the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        Version.main(new String[0]);
        // Restored before asserting, so later output goes to the console again.
        System.setOut(old);
        assertEquals(Version.PROJECT_NAME + " build orb727-20140912.00", out.toString().trim());
        assertEquals(Version.FULL, Version.asString());
        assertEquals("orb727-20140912.00", Version.getBuildLevel());
        assertEquals(7, Version.getVersionMajor());
    }

    @Test
    public void runtimeOfTheSameBuildIsCompatible() {
        assertTrue(Version.runtimeIsLoadable());
        assertEquals("orb727-20140912.00", Version.getRuntimeBuildLevel());
        assertEquals(7, Version.getRuntimeVersionMajor());
        assertTrue(Version.runtimeAndToolsAreCompatible());
    }

    @Test
    public void missingRuntimeIsNotCompatible() throws Exception {
        URL[] classes = {Version.class.getProtectionDomain().getCodeSource().getLocation()};
        // A null parent delegates only to the bootstrap loader, so the tools Version is defined
        // anew here and its runtime lookups come through this findClass.
        Class<?> version = new URLClassLoader(classes, null) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.equals("com.ibm.rmi.util.Version")) {
                    throw new ClassNotFoundException(name);
                }
                return super.findClass(name);
            }
        }.loadClass(Version.class.getName());
        assertEquals(false, version.getMethod("runtimeIsLoadable").invoke(null));
        assertEquals(null, version.getMethod("getRuntimeBuildLevel").invoke(null));
        // invoke boxes a short result as Short, so an int 0 would not be equal.
        assertEquals((short) 0, version.getMethod("getRuntimeVersionMajor").invoke(null));
        assertEquals(false, version.getMethod("runtimeAndToolsAreCompatible").invoke(null));
    }
}
