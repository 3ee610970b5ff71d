/*
 * Creates class loaders that look up classes in the given dex path before asking the parent
 * loader.
 */
package app.loader;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {
   // Intentionally does nothing.
   public static void reset() {
   }

   public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexPath) {
      return new DelegateLastClassLoader(dexPath, parent);
   }
}
