/*
 * Collects analytics context data in one mutable map and sends it with Adobe Mobile Analytics as a
 * tracked state or action. Screen tracking starts with setPageData, which rebuilds the map through
 * resetData and setEnvironment. It also remembers the page name for the next page's previousPage
 * field and the page type for product strings; optional setters then add fields and sendTrackState
 * sends the map. Action setters such as setNameAction also reset first, so each action carries
 * fresh environment fields plus its own. Setters that do not reset add to whatever the last reset
 * left, so they must be called after the resetting one.
 */
package com.lanlevio.auchandirect.datamanager.managers.tracker;

import android.content.Context;
import android.util.Log;

import com.adobe.mobile.Analytics;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class AdobeTrackerImpl implements AdobeTracker{

    Context mContext;

    UserManager userManager;
    OrdersManager orderManager;

    /**
     * Rebuilt by resetData. Fields set without a reset pile up until the next one, and a key
     * written twice keeps its last value; for example, &&events from setEnvironmentSearch is
     * overwritten by setProductData.
     */
    HashMap<String, Object> cdata;
    /**
     * Kept outside cdata so it survives resets; setEnvironment copies it in on every rebuild when
     * it is non-empty.
     */
    private String deeplinkCid;

    /**
     * setPageData updates this only after resetData has written the old value, so previousPage
     * holds the page before the current one: showing A then B makes B's data carry A, while the
     * first page carries "".
     */
    private String previousPageName = "";

    /**
     * Empty until setEnvString is called; setEnvironment sends it as it is.
     */
    private String env = "";

    /**
     * The last page type given to setPageData; it is appended to product strings by the
     * nine-argument setProductData and is "" before any page.
     */
    private String pageType = "";

    public AdobeTrackerImpl(Context mContext, UserManager userManager, OrdersManager orderManager){
        this.mContext = mContext;
        this.userManager = userManager;
        this.orderManager = orderManager;
        this.cdata = new HashMap<String, Object>();
    }

    /**
     * Not part of the interface; setPageData and every action setter call it so each send starts
     * from the environment fields only.
     */
    public AdobeTracker resetData(){
        this.cdata = new HashMap<String, Object>();
        this.cdata.clear();
        setEnvironment();
        return this;
    }

    @Override
    public void setEnvString(String environnement) {
        this.env = environnement;
    }

    @Override
    public AdobeTracker setEnvironment(){
        cdata.put("adirect.env.env", env);

        cdata.put("adirect.env.channel", "app Android");
        // Requires a non-null session; the store mode is sent in string form, or empty when it is
        // unset.
        cdata.put("adirect.env.shipping.mode", userManager.getUserSession().getStoreMode() != null ? userManager.getUserSession().getStoreMode().toString() : "");
        // Anonymous users get the literal "non defini" instead of a shop id.
        cdata.put("adirect.env.shipping.store", userManager.getUserSession().isLogged() ? userManager.getUserSession().getShopID() : "non defini");
        cdata.put("adirect.env.accessibilityProgram", "non actif");
        cdata.put("adirect.page.previousPage", previousPageName);

        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.FRANCE);
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour clock (0 to 11) and the minute is not zero-padded, so 14:05
        // on a Monday gives "2:5|lundi"; the day name comes from the French locale.
        String stringLocalTime = calendar.get(Calendar.HOUR)+ ":" + calendar.get(Calendar.MINUTE) + "|"+ simpleDateformat.format(calendar.getTime());
        cdata.put("adirect.env.timeParting", stringLocalTime);
        cdata.put("adirect.user.clientRCW", "");
        cdata.put("adirect.user.clientID", userManager.getUserSession().getID());
        if(userManager.getUserSession().getAddress() != null){
            cdata.put("adirect.user.zipCode", userManager.getUserSession().getAddress().getZipCode());
        }else{
            cdata.put("adirect.user.zipCode", "");
        }

        cdata.put("adirect.user.loggedIn", userManager.getUserSession().isLogged() ? "loggué" : "anonyme");

        // Chosen from login state and order count. Logged out gives anonyme; logged in with a null
        // or empty order list gives compte client; exactly one order gives primo client; more than
        // one gives client.
        cdata.put("adirect.user.clientType", !userManager.getUserSession().isLogged() ? "anonyme" : (orderManager.getOrders() != null && orderManager.getOrders().size() != 0) ? orderManager.getOrders().size() == 1 ? "primo client" : "client" : "compte client");
        if(deeplinkCid != null && !deeplinkCid.equals("")){
            cdata.put("adirect.cid",deeplinkCid);
        }

        if(userManager.getUserSession().isLogged()){
            // The count is sent as an Integer rather than a string; for logged-out users the key
            // is left out.
            cdata.put("adirect.user.orderDelivered", orderManager.getOrders().size());
        }
        // Puts empty strings in the search fields and &&events so later setters can override them.
        setEnvironmentSearch("","","");

        return this;
    }

    @Override
    public AdobeTracker setEnvironmentSearch(String type, String products, String keyword){
        cdata.put("adirect.search.type", type);
        // &&events is shared with both setProductData overloads and setAddAllProductsData;
        // whichever runs last wins.
        cdata.put("&&events", products);
        cdata.put("adirect.search.keyword", keyword);

        return this;
    }

    @Override
    public AdobeTracker setEnvirronementCid(String deeplinkCid){
        // Only stored here; it reaches cdata at the next setEnvironment, that is, the next reset.
        this.deeplinkCid = deeplinkCid;
        return this;
    }

    @Override
    public AdobeTracker setEnvironmentRank(String rankActivated, String rankValue){
        cdata.put("adirect.page.rankActivated", rankActivated);
        cdata.put("adirect.page.rank.value", rankValue);

        return this;
    }

    @Override
    public AdobeTracker setEnvironmentFilter(String filterLabel, String filterValue, String filterActivated){
        cdata.put("adirect.page.filterLabel", filterLabel);
        cdata.put("adirect.page.filterValue", filterValue);
        cdata.put("adirect.page.filterActivated", filterActivated);

        return this;
    }

    @Override
    public AdobeTracker setEnvironmentList(String famille, String rayon, String sousRayon){
        cdata.put("adirect.page.famille", famille);
        cdata.put("adirect.page.rayon", rayon);
        cdata.put("adirect.page.sousRayon", sousRayon);

        return this;
    }

    @Override
    public AdobeTracker setPageData(String adirectPageType, String pageName, String level1, String level2, String level3){
        // Resets first, so anything set for the page before this call is discarded; page setters
        // must come after it.
        this.resetData();

        previousPageName = pageName;
        pageType = adirectPageType;

        cdata.put("adirect.page.pageType", adirectPageType);
        cdata.put("adirect.page.pageName", pageName);
        cdata.put("adirect.page.level1", level1);
        cdata.put("adirect.page.level2", level2);
        cdata.put("adirect.page.level3", level3);

        return this;
    }

    @Override
    public AdobeTracker setInternalSearchData(String adirectSearchWithoutResult, String adirectSearchResultsTotal, String adirectSearchResultsCategory, String adirectSearchResultsProducts, String adirectSearchResultsRecipes, String adirectSearchResultsRayons){
        cdata.put("adirect.search.withoutResult", adirectSearchWithoutResult);
        cdata.put("adirect.search.results.total", adirectSearchResultsTotal);
        cdata.put("adirect.search.results.category", adirectSearchResultsCategory);
        cdata.put("adirect.search.results.products", adirectSearchResultsProducts);
        cdata.put("adirect.search.results.recipes", adirectSearchResultsRecipes);
        cdata.put("adirect.search.results.rayons", adirectSearchResultsRayons);

        return this;
    }

    @Override
    public AdobeTracker setProductData(String adirectProduct, String adirectProductLocation, String product, String event){
        cdata.put("&&products", adirectProduct);
        cdata.put("adirect.product.location", adirectProductLocation);
        cdata.put("adirect.product", product);
        cdata.put("&&events", event);

        return this;
    }

    @Override
    public AdobeTracker setAccountData(String accountInfos){
        cdata.put("adirect.account", accountInfos);

        return this;
    }

    @Override
    public AdobeTracker setConflictData(String conflictType){
        cdata.put("adirect.conflict.type", conflictType);
        // Always "1": each send counts one conflict.
        cdata.put("adirect.conflict.counter", "1");

        return this;
    }

    @Override
    public AdobeTracker setNameLabelData(String label, String name){
        this.resetData();
        // The label argument goes under action.name and the name argument under action.label, the
        // reverse of the parameter names.
        cdata.put("adirect.action.name", label);
        cdata.put("adirect.action.label", name);
        return this;
    }

    @Override
    public AdobeTracker setBookSlotData(int index){
        this.resetData();
        // Sends the int index as it is, under a key with the "a." prefix rather than "adirect.".
        cdata.put("a.book.slot.ban", index);
        return this;
    }

    @Override
    public AdobeTracker setShipData(String ship){
        this.resetData();
        cdata.put("adirect.order.completed.shippingModification", ship);
        return this;
    }

    @Override
    public AdobeTracker setSearchData(String searchClickType){
        this.resetData();
        cdata.put("adirect.search.clickType", searchClickType);
        return this;
    }

    @Override
    public AdobeTracker setAddAllProductsData(String event, String count, String open, String savingTime, String transactionID, String productsNumber){
        this.resetData();
        // A null argument leaves its key out rather than sending a null value.
        if(event!= null)cdata.put("&&events", event);
        if(count != null)cdata.put("adirect.add.count", count);
        if(open != null)cdata.put("adirect.add.open", open);
        if(savingTime != null)cdata.put("adirect.add.savingTime", savingTime);
        if(transactionID != null)cdata.put("adirect.add.transactionID", transactionID);
        if(productsNumber != null)cdata.put("adirect.add.productsNumber", productsNumber);
        return this;
    }

    @Override
    public AdobeTracker setProductData(String product, String event, String price, String count, String quantityCount, String location, String open, String rank, String savingTime){
        this.resetData();
        // A product "X" on a page of type "rayon" gives "X|eVar32=rayon"; a null product becomes
        // "null|eVar32=..." through string concatenation.
        String productPage = product + "|eVar32="+pageType;
        if(event!= null)cdata.put("&&events", event);
        cdata.put("&&products", productPage);
        if(price != null)cdata.put("adirect.add.price", price);
        if(count != null)cdata.put("adirect.add.count", count);
        if(quantityCount != null)cdata.put("adirect.quantity.count", quantityCount);
        if(location != null)cdata.put("adirect.add.location", location);
        if(open != null)cdata.put("adirect.add.open", open);
        if(rank != null)cdata.put("adirect.add.rank", rank);
        if(savingTime != null)cdata.put("adirect.add.savingTime", savingTime);

        return this;
    }

    @Override
    public AdobeTracker setCrossSellingData(String crossSelling){
        this.resetData();
        cdata.put("adirect.cross-sell", crossSelling);
        return this;
    }

    @Override
    public AdobeTracker setNameAction(String nameAction){
        this.resetData();
        cdata.put("adirect.action.name", nameAction);

        return this;
    }

    @Override
    public void sendTrackState(String state){
        // Logs before the null check. The state argument is not used; the name sent is the stored
        // pageName.
        Log.d("TRACK STATE :", cdata.get("adirect.page.pageType") + " - " + cdata.get("adirect.page.pageName") + " - " + cdata.get("adirect.page.level1") + " - " + cdata.get("adirect.page.level2") + " - " + cdata.get("adirect.page.level3"));
        // Nothing is sent when no page name was set since the last reset, for example right after
        // an action setter.
        if(cdata !=  null && cdata.get("adirect.page.pageName") != null){
            Analytics.trackState(cdata.get("adirect.page.pageName").toString(), cdata);
        }
    }

    @Override
    public void sendPreviousTrackState(){
        // The same as sendTrackState without logging; it re-sends the current map, which holds the
        // last page's data only if no resetting setter has run since.
        if(cdata !=  null && cdata.get("adirect.page.pageName") != null){
            Analytics.trackState(cdata.get("adirect.page.pageName").toString(), cdata);
        }
    }

    @Override
    public AdobeTracker setInternalCampaign(String internalCampaing){
        cdata.put("adirect.internalCampaign", internalCampaing);

        return this;
    }

    @Override
    public void sendTrackAction(String action){
        Log.d("TRACK ACTION :", action);
        // Sends the current map as context, so page fields are included if no reset has happened
        // since setPageData.
        Analytics.trackAction(action, cdata);
    }

}
