package com.lanlevio.edrive.exceptions;

/**
 * The server response is empty (null or not valid for example).
 */
public class EmptyResponseException extends Exception {
    /**
     * Leaves the message null; prefer the string constructor when logs need a cause.
     */
    public EmptyResponseException() {
        super();
    }
    
    /**
     * Constructor to set an custom explicit msg.
     * 
     * @param msg Custom explicit message.
     */
    public EmptyResponseException(String msg) {
        super(msg);
    }
}
