package com.lanlevio.edrive.exceptions;

/**
 * This exception launch when the server annoud if the user is not logged.
 *
 */
public class NotLoggedException extends Exception {
}
