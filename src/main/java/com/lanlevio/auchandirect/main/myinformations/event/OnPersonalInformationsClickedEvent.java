/*
 * Carries no data, so an instance conveys nothing beyond its type.
 */
package com.lanlevio.auchandirect.main.myinformations.event;

public class OnPersonalInformationsClickedEvent {
}
