/*
 * Replaces Resources.getIdentifier under Robolectric: one leading '@' is cut off, and the name
 * goes to the real Resources code, so "@drawable/i5" and "drawable/i5" resolve alike.
 */
package pl.melrimex.memorize;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Lets Resources.getIdentifier take a name with a leading '@' ("@drawable/i5"), as the platform
 * does; Robolectric's own lookup returns 0 for it.
 */
@Implements(Resources.class)
public class ShadowLeadingAtResources extends ShadowResources {
    @RealObject
    private Resources resources;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        // @Direct makes the reflector call the real method instead of this shadow, which would
        // otherwise call itself forever; only one '@' is removed.
        return reflector(ResourcesReflector.class, resources)
                .getIdentifier(name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
