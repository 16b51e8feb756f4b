package com.lanlevio.auchandirect.datamanager.managers.tracker;

/**
 * Declares a tracking API that fills a map of analytics context fields and then sends it as a page
 * state or as a user action. Most setters return the tracker so calls can be chained, for example
 * setPageData followed by setEnvironmentFilter and sendTrackState. setEnvString and
 * setEnvirronementCid store values that later environment data picks up instead of sending
 * anything themselves.
 */
public interface AdobeTracker {
    void setEnvString(String env);
    AdobeTracker setEnvironment();
    AdobeTracker setEnvironmentSearch(String type, String products, String keyword);
    AdobeTracker setEnvirronementCid(String deeplinkCid);
    AdobeTracker setEnvironmentRank(String rankActivated, String rankValue);
    AdobeTracker setEnvironmentFilter(String filterLabel, String filterValue, String filterActivated);
    AdobeTracker setEnvironmentList(String famille, String rayon, String sousRayon);
    /**
     * In the shown implementation this clears previously gathered data, so it must come before the
     * other setters for the same page.
     */
    AdobeTracker setPageData(String adirectPageType, String pageName, String level1, String level2, String level3);
    AdobeTracker setInternalSearchData(String adirectSearchWithoutResult, String adirectSearchResultsTotal, String adirectSearchResultsCategory, String adirectSearchResultsProducts, String adirectSearchResultsRecipes, String adirectSearchResultsRayons);
    AdobeTracker setProductData(String adirectProduct, String adirectProductLocation, String product, String event);
    /**
     * This overload also resets the data first and tags the product string with the last page
     * type.
     */
    AdobeTracker setProductData(String product, String event, String price, String count, String quantityCount, String location, String open, String rank, String savingTime);
    AdobeTracker setAddAllProductsData(String event, String count, String open, String savingTime, String transactionID, String productsNumber);
    AdobeTracker setAccountData(String accountInfos);
    AdobeTracker setConflictData(String conflictType);
    AdobeTracker setNameLabelData(String label, String name);
    AdobeTracker setBookSlotData(int index);
    AdobeTracker setShipData(String ship);
    AdobeTracker setSearchData(String searchClickType);
    AdobeTracker setNameAction(String nameAction);
    AdobeTracker setInternalCampaign(String internalCampaing);
    AdobeTracker setCrossSellingData(String crossSelling);
    /**
     * Sends the action name with whatever context data is currently held.
     */
    void sendTrackAction(String action);
    void sendTrackState(String state);
    /**
     * Sends the held page data again without changing it.
     */
    void sendPreviousTrackState();
}
