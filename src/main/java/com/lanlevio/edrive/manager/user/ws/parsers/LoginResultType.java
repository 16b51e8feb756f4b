package com.lanlevio.edrive.manager.user.ws.parsers;

/**
 * Enum type for the different type of response.
 *
 */
public enum LoginResultType {

  /**
   * Declaration order sets ordinal() and values(); reordering changes both.
   */
  AUTH_OK,
  AUTH_ERROR,
  BURNT_ACCOUNT_ERROR,
  PASSWORD_LOADING,
  UNKNOWN,
  RCW
}
