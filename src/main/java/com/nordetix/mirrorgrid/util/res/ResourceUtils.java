package com.nordetix.mirrorgrid.util.res;

/**
 * Looks a resource id up by name in the R class of a package, e.g. ("com.x", "xml", "mirror")
 * reads com.x.R$xml.mirror; 0 when there is none.
 */
public class ResourceUtils {

    public static int getResourceId(String packageName, String type, String name) {
        try {
            return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
