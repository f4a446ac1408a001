package app.data;

import c.d.a.c.h_2;

public class ConfigUpdater {
    public static h_2.b_2 updateSettings(String language, String voice) {
        h_2.b_2 config = new h_2.b_2();

        // The language is written and pushed on only when it differs from the stored value. A null
        // stored value always counts as a change.
        if (config.l == null || !config.l.equals(language)) {
            config.l = language;
            // b() may return null. Then only config.l changes.
            c.d.a.c.a_2 aggressiveConfig = config.b();
            if (aggressiveConfig != null) {
                aggressiveConfig.C = language;
                if (aggressiveConfig.f) {
                    aggressiveConfig.A();
                } else {
                    aggressiveConfig.w();
                }
            }
        }

        // The voice follows the same rule as the language, using the stored value config.v.
        if (config.v == null || !config.v.equals(voice)) {
            config.v = voice;
            c.d.a.c.a_2 aggressiveConfig = config.b();
            if (aggressiveConfig != null) {
                aggressiveConfig.M = voice;
                if (aggressiveConfig.f) {
                    aggressiveConfig.z();
                } else {
                    aggressiveConfig.v();
                }
            }
        }

        return config;
    }
}
