/*
 * Replaces ARouter's package scan with a search of the JVM class path. For each entry of
 * java.class.path, a directory is listed at the package's folder and a jar is searched for entries
 * directly in that folder. Each ".class" file found becomes a fully qualified class name.
 * Subpackages are left out and duplicates collapse in the set. Entries that are neither a
 * directory nor a .jar file are skipped.
 */
package com.mivavik.club;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's start: on a device ARouter lists its route tables by scanning the app's dex
 * files; on the JVM the same classes are listed from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // For example, "com.a.routes" becomes "com/a/routes/".
        String dir = packageName.replace('.', '/') + '/';
        Set<String> names = new HashSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                // list() gives null when this class-path root has no such folder; subfolder names
                // it returns are dropped by add() because they lack ".class".
                String[] classes = new File(file, dir).list();
                if (classes != null) {
                    for (String c : classes) {
                        add(names, dir + c);
                    }
                }
            } else if (file.getName().endsWith(".jar")) {
                // Try-with-resources closes the jar even if reading an entry throws; an
                // IOException propagates to ARouter.
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // The indexOf check keeps only direct children: "com/a/routes/X.class"
                        // passes, while "com/a/routes/sub/Y.class" has a later '/' and is skipped.
                        if (name.startsWith(dir) && name.indexOf('/', dir.length()) < 0) {
                            add(names, name);
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String path) {
        if (path.endsWith(".class")) {
            // The substring removes the six characters of ".class", so "com/a/routes/X.class"
            // becomes "com.a.routes.X"; nested class files such as "X$1.class" are kept as
            // "com.a.routes.X$1".
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
