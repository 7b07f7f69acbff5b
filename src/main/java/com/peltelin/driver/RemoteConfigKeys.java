/*
 * Names the keys for reading remote configuration values. Interface fields are implicitly public
 * static final, so each entry is a shared string constant that readers of those values look up by.
 */
package com.peltelin.driver;

public interface RemoteConfigKeys {
    String UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";
    String DAEMON_TOGGLE = "driver_daemon_toggle";
    String IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";
    String DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";
    String PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";
    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";
    String API_LOG = "api_log";
    String AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";
    String TIME_SPEED_PARAM = "timeSpeedParam";
    String TIME_INTERVAL = "time_interval";
}
