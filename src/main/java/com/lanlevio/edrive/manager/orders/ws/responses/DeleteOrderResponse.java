/*
 * Empty response type with no fields, so it maps no data.
 */
package com.lanlevio.edrive.manager.orders.ws.responses;

public class DeleteOrderResponse {
}
