/*
 * Robolectric shadow of DexFile that answers entries with the ARouter route classes found on the
 * test class path instead of reading a dex file. The constructor and close do nothing, so no file
 * is ever opened.
 */
package com.peltanix.jianyue;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * The host's part of ARouter's start: on a device ARouter finds its route classes by reading the
 * app's dex files; here the "dex" lists the route classes on the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        // Every class-path directory holding the routes package is scanned, so routes from several
        // modules all appear.
        Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            String[] files = new File(dirs.nextElement().toURI()).list();
            // list gives null when the path is not a directory; that yields no names.
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) {
                    // Example: Foo.class loses its six-character suffix and the slashes become
                    // dots, giving com.alibaba.android.arouter.routes.Foo.
                    names.add((ROUTES + file.substring(0, file.length() - 6)).replace('/', '.'));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
