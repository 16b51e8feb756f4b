package com.lanlevio.edrive.manager;

/**
 * Parser interface to convert some response to a typed object.
 *
 */
public interface Parser<T> {
   /**
    * Failure is signalled by throwing. The Void parsers return null on success.
    */
   T parse(String data) throws Exception;
}
