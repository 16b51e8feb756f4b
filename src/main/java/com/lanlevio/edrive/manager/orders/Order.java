/*
 * Holds one order as an Android Parcelable so it can pass between components, along with a
 * comparator by pickup date and helpers that classify its status. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. The status travels as its enum
 * ordinal, and the slot hours travel as HH:mm strings through the shared static formatter.
 * Equality and hashing use only the identifier, so two orders with the same identifier are treated
 * as one in sets and maps even if their other fields differ. Statuses have two integer mappings:
 * the ordinal through getStatus/setStatus, and a one-based code through getStatusEnum.
 */
package com.lanlevio.edrive.manager.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class Order implements Parcelable {

    /**
     * Sorts in ascending delivery date. Orders without a delivery date come first.
     */
    public static final Comparator<Order> DELIVERY_DATE_ORDER = new Comparator<Order>() {
        @Override
        public int compare(Order o1, Order o2) {
            // Example: delivery dates {null, day 5, null, day 1} sort as null, null, day 1, day 5.
            // Two nulls return 0, so a stable sort such as Collections.sort keeps them in their
            // input order. Both orders must be non-null.
            Date d1 = o1.getDeliveryDate();
            Date d2 = o2.getDeliveryDate();
            if (d1 == null) {
                return d2 == null ? 0 : -1;
            }
            if (d2 == null) {
                return 1;
            }
            return d1.compareTo(d2);
        }
    };

    /**
     * These amounts and the card type are public fields that also have getters and setters. No
     * constructor except the Parcel one assigns them, so they stay 0 or null until set.
     */
    public String cardType;
    public double amountBR, amountCA, amountDues, cardAmount, jackpot, totalPrice;
    private String identifier;
    private Date creationDate;
    private float price;
    private String shopID;
    private String statusLabel;
    /**
     * Null after the no-argument constructor. getStatus, isCancelable, isInProgress and
     * writeToParcel all dereference it, so call setStatus or setStatusStr first.
     */
    private OrderStatus status;
    private TypeRetrait typeRetrait;
    private int rexId;
    private int numberTotalProducts;
    /**
     * Indique si la commande peut être modifiée (modification de la liste des produits, de la date de ramassage ou du mode de paiement)
     */
    private boolean isEditable;

    /**
     * Le mode de paiement utilisé pour cette commande
     */
    private String payingMode;

    /**
     * La date minimale de ramassage pour cette commande
     */
    private Date deliveryDate;

    /**
     * Heures d'ouverture et de fermeture du créneau (format HH:mm dans le Parcel)
     */
    private Date slotOpenHour, slotCloseHour;

    /**
     * Le nombre de produits dans la commande
     */
    private int nbProducts;

    /**
     * l'id de la commande pour le bo
     */
    private int order;

    /**
     * derniere modification de la commande
     */
    private String updateDate;

    public Order() {
    }

    /**
     * Takes the status as an ordinal. setStatus replaces out-of-range values with annulee, so 0
     * gives initialisee and 9 gives annulee.
     */
    public Order(String identifier, Date creationDate, float price, String shopID, int status, boolean isEditable, String payingMode,
                 Date deliveryDate, int nbProducts, int order, String updateDate) {
        super();
        this.identifier = identifier;
        this.creationDate = creationDate;
        this.price = price;
        this.shopID = shopID;
        setStatus(status);
        this.isEditable = isEditable;
        this.payingMode = payingMode;
        this.deliveryDate = deliveryDate;
        this.nbProducts = nbProducts;
        this.order = order;
        this.updateDate = updateDate;
    }

    /**
     * Stores the enum status exactly as given, including null.
     */
    public Order(String identifier, Date creationDate, float price,
                 String shopID, OrderStatus status, boolean isEditable,
                 String payingMode, Date deliveryDate, int nbProducts, int order,
                 String updateDate) {
        super();
        this.identifier = identifier;
        this.creationDate = creationDate;
        this.price = price;
        this.shopID = shopID;
        this.status = status;
        this.isEditable = isEditable;
        this.payingMode = payingMode;
        this.deliveryDate = deliveryDate;
        this.nbProducts = nbProducts;
        this.order = order;
        this.updateDate = updateDate;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later read onto the wrong field.
     */
    public Order(final Parcel in) {
        identifier = in.readString();
        creationDate = (Date) in.readSerializable();
        price = in.readFloat();
        shopID = in.readString();
        setStatus(in.readInt());
        // Booleans are sent as 1 or 0; any value other than 1 reads back as false.
        isEditable = in.readInt() == 1;
        payingMode = in.readString();
        deliveryDate = (Date) in.readSerializable();
        nbProducts = in.readInt();
        order = in.readInt();
        updateDate = in.readString();
        amountBR = in.readDouble();
        amountCA = in.readDouble();
        jackpot = in.readDouble();
        amountDues = in.readDouble();
        cardAmount = in.readDouble();
        cardType = in.readString();
        totalPrice = in.readDouble();
        statusLabel = in.readString();
        // A ParseException from either slot string is caught here. The fields read after the
        // failing string (typeRetrait, rexId, numberTotalProducts, and slotCloseHour if the first
        // string failed) then keep their defaults.
        try {
            String str = in.readString();
            // A null string becomes null without parsing. Otherwise only the hour and minute
            // survive, and the date part is that of the epoch in the formatter's time zone.
            slotOpenHour = str != null ? formatter.parse(str) : null;
            str = in.readString();
            slotCloseHour = str != null ? formatter.parse(str) : null;
            // valueOf needs an exact constant name, REX or LAD. An unknown or null name throws an
            // exception that this block does not catch, since only ParseException is handled.
            typeRetrait = TypeRetrait.valueOf(in.readString());
            rexId = in.readInt();
            numberTotalProducts = in.readInt();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(final Object o) {
        // Compares identifiers only. Two orders whose identifiers are both null are equal, which
        // matches hashCode returning 0 for a null identifier.
        if (!(o instanceof Order)) {
            return false;
        }
        final String other = ((Order) o).getIdentifier();
        return other != null ? other.equals(this.identifier) : this.identifier == null;
    }

    @Override
    public int hashCode() {
        return identifier != null ? identifier.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(identifier);
        dest.writeSerializable(creationDate);
        dest.writeFloat(price);
        dest.writeString(shopID);
        // Writes the ordinal, which the reader maps back through setStatus. Reordering the
        // OrderStatus constants therefore changes how existing parcels decode.
        dest.writeInt(getStatus());
        dest.writeInt(isEditable ? 1 : 0);
        dest.writeString(payingMode);
        dest.writeSerializable(deliveryDate);
        dest.writeInt(nbProducts);
        dest.writeInt(order);
        dest.writeString(updateDate);
        dest.writeDouble(amountBR);
        dest.writeDouble(amountCA);
        dest.writeDouble(jackpot);
        dest.writeDouble(amountDues);
        dest.writeDouble(cardAmount);
        dest.writeString(cardType);
        dest.writeDouble(totalPrice);
        dest.writeString(statusLabel);
        // A null slot hour is written as a null string, and the reader restores it as null.
        dest.writeString(slotOpenHour != null ? formatter.format(slotOpenHour) : null);
        dest.writeString(slotCloseHour != null ? formatter.format(slotCloseHour) : null);
        // typeRetrait must be non-null before writing, because name() is called on it directly.
        dest.writeString(typeRetrait.name());
        dest.writeInt(rexId);
        dest.writeInt(numberTotalProducts);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(final Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(final String shopID) {
        this.shopID = shopID;
    }

    /**
     * Returns the enum ordinal (initialisee is 0, refusee is 5), not the one-based code that
     * getStatusEnum decodes.
     */
    public int getStatus() {
        return status.ordinal();
    }

    /**
     * Indexes OrderStatus.values() by ordinal. For example, 2 gives commande_prete, while -1 or 6
     * fall back to annulee.
     */
    public void setStatus(final int status) {
        if (status >= 0 && status < OrderStatus.values().length) {
            this.status = OrderStatus.values()[status];
        } else {
            this.status = OrderStatus.annulee;
        }
    }

    public OrderStatus getStatusStr() {
        return status;
    }

    public void setStatusStr(final OrderStatus status) {
        this.status = status;
    }

    /**
     * Indique si la commande peut être annulée.
     */
    public boolean isCancelable() {
        // Only en_cours counts as cancelable; commande_prete and every later state do not.
        return getStatusStr().equals(OrderStatus.en_cours);
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(final boolean isEditable) {
        this.isEditable = isEditable;
    }

    public String getPayingMode() {
        return payingMode;
    }

    public void setPayingMode(final String payingMode) {
        this.payingMode = payingMode;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(final Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public double getAmountBR() {
        return amountBR;
    }

    public void setAmountBR(double amountBR) {
        this.amountBR = amountBR;
    }

    public double getAmountCA() {
        return amountCA;
    }

    public void setAmountCA(double amountCA) {
        this.amountCA = amountCA;
    }

    public double getJackpot() {
        return jackpot;
    }

    public void setJackpot(double jackpot) {
        this.jackpot = jackpot;
    }

    public double getAmountDues() {
        return amountDues;
    }

    public void setAmountDues(double amountDues) {
        this.amountDues = amountDues;
    }

    public double getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(double cardAmount) {
        this.cardAmount = cardAmount;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setNbProducts(int nbProducts) {
        this.nbProducts = nbProducts;
    }

    public int getNbProducts() {
        return nbProducts;
    }

    public float getPrice() {
        return price;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public Date getSlotOpenHour() {
        return slotOpenHour;
    }

    public void setSlotOpenHour(Date slotOpenHour) {
        this.slotOpenHour = slotOpenHour;
    }

    public Date getSlotCloseHour() {
        return slotCloseHour;
    }

    public void setSlotCloseHour(Date slotCloseHour) {
        this.slotCloseHour = slotCloseHour;
    }

    public TypeRetrait getTypeRetrait() {
        return typeRetrait;
    }

    public void setTypeRetrait(TypeRetrait typeRetrait) {
        this.typeRetrait = typeRetrait;
    }

    public int getRexId() {
        return rexId;
    }

    public void setRexId(int rexId) {
        this.rexId = rexId;
    }

    public int getNumberTotalProducts() {
        return numberTotalProducts;
    }

    public void setNumberTotalProducts(int numberTotalProducts) {
        this.numberTotalProducts = numberTotalProducts;
    }

    /**
     * Decodes a one-based code that is shifted by one from the ordinal: 1 is en_cours and 5 is
     * refusee. Code 0 and any value outside 1 to 5 give annulee, so this method never returns
     * initialisee.
     */
    public static OrderStatus getStatusEnum(int status) {
        switch (status) {
            case 1:
                return OrderStatus.en_cours;
            case 2:
                return OrderStatus.commande_prete;
            case 3:
                return OrderStatus.retiree;
            case 4:
                return OrderStatus.annulee;
            case 5:
                return OrderStatus.refusee;
        }
        return OrderStatus.annulee;
    }

    public boolean isInProgress(){
        // initialisee, en_cours and commande_prete count as in progress, while retiree, annulee
        // and refusee do not. Switching on a null status throws a NullPointerException.
        switch (getStatusStr()) {
            case initialisee:
            case en_cours:
            case commande_prete:
                return true;
            default:
                return false;
        }
    }

    /**
     * Formats and parses slot hours as 24-hour HH:mm in the default locale. Because it is static,
     * every Order uses this one instance.
     */
    private static final DateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public enum TypeRetrait {
        REX, LAD;
    }

    /**
     * The order of these constants matters, because getStatus, setStatus and the Parcel format all
     * rely on ordinals.
     */
    public enum OrderStatus {
        initialisee,
        en_cours,
        commande_prete,
        retiree,
        annulee,
        refusee
    }

    /**
     * Used by the Android framework to rebuild orders from data written by writeToParcel, going
     * through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Order createFromParcel(final Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(final int size) {
            return new Order[size];
        }
    };

}
