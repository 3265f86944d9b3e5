package common;

/**
 * Keys of the settings that the Flutter side stores.
 */
public interface SettingKeys {
    String ACCEPT_AGREEMENT = "acceptAgreement";
    String APP_TYPE = "appType";
    String ALIAS = "alias";
    String PUSH_CLIENT_ID = "pushClientId";
}
