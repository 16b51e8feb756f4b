/*
 * Marker type for parsed deep link results; declares no members.
 */
package com.lanlevio.auchandirect.datamanager.managers.deeplinking.model;

public interface DeepLink {
}
