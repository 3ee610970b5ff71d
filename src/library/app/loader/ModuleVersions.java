/*
 * Mutable holder for a module's local, remote and loaded version numbers, each starting at zero.
 */
package app.loader;

public final class ModuleVersions {
   public int localVersion = 0;
   public int remoteVersion = 0;
   public int loadedVersion = 0;
}
