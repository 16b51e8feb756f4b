package com.lanlevio.auchandirect.main.product.filter.events;

/**
 * Filter up and running
 */
public class OnFilterFragmentCreated {}
