/*
 * Contract for reporting a named module's local and remote version numbers.
 */
package app.loader;

import android.content.Context;

public interface ModuleLoader {
   int getLocalVersion(Context context, String name);

   int getRemoteVersion(Context context, String name, boolean fetchRemote);
}
