// Stand-in for the host's I18n: the loaded lang files' keys; a missing key reads as itself.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

public class I18n {
    public static final Map<String, String> LANG = new HashMap<>();

    public static String func_135052_a(String key, Object... args) {
        String format = LANG.get(key);
        return format == null ? key : String.format(format, args);
    }
}
