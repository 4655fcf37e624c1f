// Stand-in for ActiveAndroid (not served by any registry here): the application class named in
// the manifest, which opens the database when the app starts.
package com.activeandroid.app;

import com.activeandroid.Cache;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // ActiveAndroid's Application also overrides onTerminate to dispose of the database; this
        // stub does not.
        Cache.initialize(this);
    }
}
