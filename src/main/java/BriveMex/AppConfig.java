/*
 * Data shapes for configuration: lists of enabled and disabled id/name entries, and a Settings
 * bundle with a version, a ratio, per-key limits and nested string extras.
 */
package BriveMex;

import java.util.List;
import java.util.Map;

import QuameVel.BaseResponse;
import UVOBVbT_watermelon.JsonField;

public class AppConfig extends BaseResponse<AppConfig.EntryLists> {
    public static class Entry {
        @JsonField("")
        public String id;

        @JsonField("")
        public String name;
    }

    public static class EntryLists {
        @JsonField("")
        public List<Entry> enabled;

        @JsonField("")
        public List<Entry> disabled;
    }

    /**
     * Ratio, Limits and Settings are non-static inner classes, so each instance needs an enclosing
     * AppConfig instance.
     */
    public class Ratio {
        @JsonField("")
        public float value = 0;
    }

    public class Limits {
        @JsonField("")
        public long timeoutMs;

        @JsonField("")
        public int maxRetries;
    }

    public class Settings {
        @JsonField("")
        public String version;

        @JsonField("")
        public EntryLists lists;

        @JsonField("")
        public Ratio ratio;

        @JsonField("")
        public Map<String, Limits> limits;

        @JsonField("")
        public Map<String, Map<String, String>> extras = null;
    }

    /**
     * Both fields start null and stay null unless assigned, so readers must check them before use.
     */
    public static class SettingsResponse {
        @JsonField("")
        public Settings settings = null;

        @JsonField("")
        public String errorMessage = null;
    }
}
