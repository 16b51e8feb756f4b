/*
 * Product model built on Element: it adds brand, pricing, promotion, jackpot and display fields,
 * and moves all of them through an Android Parcel. Prices are kept in hundredths and exposed
 * divided by 100, with a 30% cut for products whose identifier carries an underscore suffix. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, each
 * starting with the Element part, so a field added to one must be added at the same position in
 * the other. Equality and hashing depend only on the identifier.
 */
package com.lanlevio.edrive.manager.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lanlevio.edrive.manager.shelves.Element;

/**
 * Product model object extended from element
 */

public class Product extends Element {

  /**
   * Written and read with writeSerializable/readSerializable, so a null jackpotType comes back as
   * null.
   */
  public enum JackpotType {
    NONE, CM, CT
  }

  protected String brand;
  protected String lineProduct;
  protected String description;
  protected String icon;
  protected double unitQuantity;
  protected String unit;
  protected String categoryIdentifier;
  protected float crossedPrice;
  /**
   * Held in hundredths: getPrice divides by 100 while setPrice stores its argument unscaled, so a
   * stored 1250 reads back as 12.5.
   */
  protected float price;
  protected boolean isPromo;
  protected String startPromo;
  protected String endPromo;
  protected boolean isCouponAssociated;
  protected double jackpotValue;
  protected JackpotType jackpotType;
  protected String teaser;
  protected double priceQuantity;
  protected String origin;
  protected String dateOnOrder;
  protected boolean poidsVariable;
  protected String libelleQuantity;
  protected String date;
  protected float reduction;
  protected String message;

  protected boolean hasComplement;
  protected boolean hasVariant;

  public Product() {
  }

  public String getDescription () {
    // Never returns null; a null description comes back as "", so the copy constructor stores ""
    // where the source held null.
    return description == null ? "" : description;
  }

  public String getCategoryIdentifier() {
    // "-1" is mapped to an empty string, while a null categoryIdentifier is returned as null.
    return "-1".equals(categoryIdentifier) ? "" : categoryIdentifier;
  }

  public boolean hasTeaser() {
    // Reads the raw field, because getTeaser substitutes "Promo" for an empty teaser and so cannot
    // tell whether one was set.
    return (teaser != null && teaser.length() > 0);
  }

  public float getPrice () {
    return price / 100f;
  }

  public float getPriceDLC(){
    float price = this.price / 100f;
    // Takes 30% off for DLC products: a stored 1000 gives 10.0, minus 3.0, so 7.0.
    if (isDLC()) return price - (price * 0.3f);
    else return price;
  }

  public float getCrossedPrice () {
    return crossedPrice / 100f;
  }

  public boolean hasPriceQuantityUnit() {
    // Only a strictly positive value counts; 0 or a negative value means no per-quantity price.
    return priceQuantity > 0.0d;
  }

  public boolean hasJackpot () {
    return jackpotValue > 0;
  }

  public boolean isDLC() {
    // String.split drops trailing empty parts, so "123_" gives one part and is not DLC here, while
    // "123_4" gives two and is.
    return getIdentifier().split("_").length > 1;
  }

  public static boolean isDLC(String identifier) {
    // Unlike the instance check, any underscore counts, so "123_" is DLC here.
    return identifier.contains("_");
  }

  /**
   * Copy constructor. Prices go through the getters, divided by 100 and multiplied back, so float
   * rounding can shift the stored value slightly. Description and category come back normalised
   * by their getters; teaser is copied as is. lineProduct and reduction are not copied and keep
   * their defaults.
   */
  public Product (Product product) {
    super(product);
    brand = product.getBrand();
    icon = product.getIcon();
    description = product.getDescription();
    price = product.getPrice() * 100.0f;
    crossedPrice = product.getCrossedPrice() * 100.0f;
    priceQuantity = product.getPriceQuantity();
    unitQuantity = product.getUnitQuantity();
    unit = product.getUnit();
    categoryIdentifier = product.getCategoryIdentifier();
    // Read from the field rather than through getTeaser, so an empty teaser is not turned into
    // "Promo".
    teaser = product.teaser;
    isPromo = product.isPromo();
    startPromo = product.getStartPromo();
    endPromo = product.getEndPromo();
    isCouponAssociated = product.isCouponAssociated();
    jackpotType = product.getJackpotType();
    jackpotValue = product.getJackpotValue();
    origin = product.getOrigin();
    date = product.getDate();
    message = product.getMessage();
    dateOnOrder = product.getDateOnOrder();
    poidsVariable = product.isPoidsVariable();
    libelleQuantity = product.getLibelleQuantity();
    hasComplement = product.hasComplement();
    hasVariant = product.hasVariant();
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public String getBrand() {
    return brand;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public String getLineProduct() {
    return lineProduct;
  }

  public void setLineProduct(String lineProduct) {
    this.lineProduct = lineProduct;
  }

  public double getPriceQuantity() {
    return priceQuantity;
  }

  public void setPriceQuantity(double priceQuantity) {
    this.priceQuantity = priceQuantity;
  }

  public double getUnitQuantity() {
    return unitQuantity;
  }

  public void setUnitQuantity(double unitQuantity) {
    this.unitQuantity = unitQuantity;
  }

  public String getUnit() {
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public String getTeaser() {
    if (TextUtils.isEmpty(teaser)) {
      return "Promo";
    }
    return teaser;
  }

  public void setTeaser(String teaser) {
    this.teaser = teaser;
  }

  public boolean isPromo() {
    return isPromo;
  }

  public void setPromo(boolean promo) {
    isPromo = promo;
  }

  public String getStartPromo() {
    return startPromo;
  }

  public void setStartPromo(String startPromo) {
    this.startPromo = startPromo;
  }

  public String getEndPromo() {
    return endPromo;
  }

  public void setEndPromo(String endPromo) {
    this.endPromo = endPromo;
  }

  public boolean isCouponAssociated() {
    return isCouponAssociated;
  }

  public void setCouponAssociated(boolean couponAssociated) {
    isCouponAssociated = couponAssociated;
  }

  public JackpotType getJackpotType() {
    return jackpotType;
  }

  public void setJackpotType(JackpotType jackpotType) {
    this.jackpotType = jackpotType;
  }

  public double getJackpotValue() {
    return jackpotValue;
  }

  public void setJackpotValue(double jackpotValue) {
    this.jackpotValue = jackpotValue;
  }

  public boolean isAvailableInStore() {
    // Availability depends only on the raw price, so a product with price 0 is reported as
    // unavailable.
    return price > 0.0F;
  }

  public String getOrigin(){
    return origin;
  }

  public void setOrigin(String origin){
    this.origin = origin;
  }

  public String getDateOnOrder() {
    return dateOnOrder;
  }

  public void setDateOnOrder(String dateOnOrder) {
    this.dateOnOrder = dateOnOrder;
  }

  public boolean isPoidsVariable() {
    return poidsVariable;
  }

  public void setPoidsVariable(boolean poidsVarable) {
    this.poidsVariable = poidsVarable;
  }

  public String getLibelleQuantity() {
    return libelleQuantity;
  }

  public void setLibelleQuantity(String libelleQuantity) {
    this.libelleQuantity = libelleQuantity;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date){
    this.date = date;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public float getReduction() {
    return reduction;
  }

  public void setReduction(float reduction) {
    this.reduction = reduction;
  }


  public void setDescription(String description) {
    this.description = description;
  }

  public void setPrice(float price) {
    this.price = price;
  }

  public void setCrossedPrice(float crossedPrice) {
    this.crossedPrice = crossedPrice;
  }

  public void setCategoryIdentifier(String categoryIdentifier) {
    this.categoryIdentifier = categoryIdentifier;
  }

  public boolean hasComplement() {
    return hasComplement;
  }

  public void setHasComplement(boolean hasComplement) {
    this.hasComplement = hasComplement;
  }

  public boolean hasVariant() {
    return hasVariant;
  }

  public void setHasVariant(boolean hasVariant) {
    this.hasVariant = hasVariant;
  }

  /**
   * Android rebuilds Products from a Parcel through this creator, which hands the Parcel to the
   * protected constructor.
   */
  public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
    public Product createFromParcel(Parcel in) {
      return new Product(in);
    }

    public Product[] newArray(int size) {
      return new Product[size];
    }
  };

  protected Product(Parcel in) {
    // The Element part is read first because writeToParcel writes it first; each boolean is stored
    // as an int, and any non-zero value reads as true.
    super(in);
    this.brand = in.readString();
    this.lineProduct = in.readString();
    this.description = in.readString();
    this.icon = in.readString();
    this.unitQuantity = in.readDouble();
    this.unit = in.readString();
    this.categoryIdentifier = in.readString();
    this.crossedPrice = in.readFloat();
    this.price = in.readFloat();
    this.isPromo = in.readInt() != 0;
    this.startPromo = in.readString();
    this.endPromo = in.readString();
    this.isCouponAssociated = in.readInt() != 0;
    this.jackpotValue = in.readDouble();
    this.jackpotType = (JackpotType) in.readSerializable();
    this.teaser = in.readString();
    this.priceQuantity = in.readDouble();
    this.origin = in.readString();
    this.dateOnOrder = in.readString();
    this.poidsVariable = in.readInt() != 0;
    this.libelleQuantity = in.readString();
    this.date = in.readString();
    this.reduction = in.readFloat();
    this.message = in.readString();
    hasComplement = in.readInt() != 0;
    hasVariant = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must come first so the Parcel constructor's super(in) reads the Element fields back before
    // this class's fields.
    super.writeToParcel(dest, flags);
    dest.writeString(this.brand);
    dest.writeString(this.lineProduct);
    dest.writeString(this.description);
    dest.writeString(this.icon);
    dest.writeDouble(this.unitQuantity);
    dest.writeString(this.unit);
    dest.writeString(this.categoryIdentifier);
    dest.writeFloat(this.crossedPrice);
    dest.writeFloat(this.price);
    dest.writeInt(this.isPromo ? 1 : 0);
    dest.writeString(this.startPromo);
    dest.writeString(this.endPromo);
    dest.writeInt(this.isCouponAssociated ? 1 : 0);
    dest.writeDouble(this.jackpotValue);
    dest.writeSerializable(this.jackpotType);
    dest.writeString(this.teaser);
    dest.writeDouble(this.priceQuantity);
    dest.writeString(this.origin);
    dest.writeString(this.dateOnOrder);
    dest.writeInt(this.poidsVariable ? 1 : 0);
    dest.writeString(this.libelleQuantity);
    dest.writeString(this.date);
    dest.writeFloat(this.reduction);
    dest.writeString(this.message);
    dest.writeInt(hasComplement ? 1 : 0);
    dest.writeInt(hasVariant ? 1 : 0);
  }

  @Override
  public String getIdentifier() {
    return super.getIdentifier();
  }

  public String getSplitedIdentifier() {
    // Returns the text before the first underscore, for example "123_4" gives "123"; see splitCug
    // for edge cases.
    return splitCug(super.getIdentifier());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Product)) return false;
    Product p = (Product) o;
    // Only identifiers are compared, so a DLC "123_4" and its base "123" are different products
    // even when every other field matches.
    return p.getIdentifier().equals(getIdentifier());
  }

  @Override
  public int hashCode() {
    // Consistent with equals: identical identifiers hash alike, and a null identifier hashes to 0.
    return getIdentifier() != null ? getIdentifier().hashCode() : 0;
  }

  @Override
  public String toString () {
    // Prints the raw stored price in hundredths, not the divided value getPrice returns.
    return "Product{" +
        "price=" + price +
        "} " + super.toString();
  }

  public static String splitCug(String identifier) {
    // Split can return an empty array: "_" splits into no parts, so the guard falls back to
    // returning "_" itself, while "_4" gives "" and "123_4" gives "123".
    String [] splited = identifier.split("_");
    if (splited.length >= 1) {
      return splited[0];
    }
    return identifier;
  }
}
