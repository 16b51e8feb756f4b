/*
 * Holds one user's identity, shop number and auth token in memory. It forwards email, address id,
 * zip code and store mode reads and writes to a UserDao that persists them. Some constructors only
 * fill the fields, others also attach the DAO; UserDaoImpl.get builds a session with the DAO
 * attached and then fills it through the setters. Login state and the Bearer header value are
 * derived from the ID and token fields, and a string-keyed map carries any extra per-session
 * values.
 */
package com.lanlevio.edrive.manager.user;

import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.user.sql.UserDao;

import java.util.HashMap;
import java.util.Map;

public class UserSession {
    private String ID, name, surname, title;
    private int shopID;
    /**
     * Kept exactly as set; getToken and getWsToken turn null into an empty string, so callers of
     * those two never receive null.
     */
    private String token;
    private String login;
    /**
     * In-memory only: setUserEmail and getUserEmail go through the DAO and never read or write
     * this field, so the two emails can differ.
     */
    private String email;

    /**
     * Text rather than a boolean; UserDaoImpl's nine-argument save writes an empty string when it
     * is null.
     */
    private String isRex;

    private Address mAddress;

    /**
     * Extra values keyed by name; a HashMap, so putting an existing key replaces its value and an
     * absent key reads back as null.
     */
    protected final Map<String, Object> fieldsSpecific = new HashMap<>();

    //Tools
    UserDao auchanDirectUserDao;

    public UserSession() {
    }
    /**
     * Leaves every data field null and shopID at 0; UserDaoImpl.get uses this constructor and then
     * fills the fields through the setters.
     */
    public UserSession(UserDao UserDao) {
        this.auchanDirectUserDao = UserDao;
    }

    /**
     * Attaches no DAO, so on a session built only this way the DAO-backed accessors below
     * dereference a null field and throw NullPointerException.
     */
    public UserSession(String ID, String name, String surname, String title, int shopID, String token, String login) {
        this.ID = ID;
        this.name = name;
        this.surname = surname;
        this.title = title;
        this.shopID = shopID;
        this.token = token;
        this.login = login;

    }



    public UserSession(String ID, String name, String surname, String title, Address address, int shopID, String token, String login, String isRex) {
        this.ID = ID;
        this.name = name;
        this.surname = surname;
        this.title = title;
        this.shopID = shopID;
        this.token = token;
        this.login = login;
        this.isRex = isRex;
        this.mAddress = address;
    }

    /**
     * this(...) must be the first statement, so the fields are filled by the matching constructor
     * before the DAO is attached.
     */
    public UserSession(UserDao auchanDirectUserDao, String ID, String name, String surname, String title,
                       int shopID, String token, String login) {
        this(ID, name, surname, title, shopID, token, login);
        this.auchanDirectUserDao = auchanDirectUserDao;

    }

    public UserSession(UserDao auchanDirectUserDao, String ID, String name, String surname, String title,
                       Address address, int shopID, String token, String login, String isRex) {
        this(ID, name, surname, title, address, shopID, token, login, isRex);
        this.auchanDirectUserDao = auchanDirectUserDao;
    }

    /**
     * Persists through the DAO and leaves the email field unchanged; like the other DAO-backed
     * pairs below, it needs a session that was built with a UserDao.
     */
    public void setUserEmail(String email)
    {
        this.auchanDirectUserDao.saveUserEmail(email);
    }

    public String getUserEmail()
    {
        return this.auchanDirectUserDao.getUserEmail();

    }

    public void setAddressId(String addressId)
    {
        this.auchanDirectUserDao.saveAddressId(addressId);
    }

    public String getAddressId()
    {
        return this.auchanDirectUserDao.getAddressId();

    }

    public void setZipCode(String zipCode)
    {
        this.auchanDirectUserDao.saveZipCode(zipCode);
    }

    public String getZipCode()
    {
        return this.auchanDirectUserDao.getZipCode();

    }

    public void setStoreMode(UserManager.StoreMode storeMode)
    {
        this.auchanDirectUserDao.saveStoreMode(storeMode);
    }

    /**
     * Returns null when the stored text is neither REX nor LAD, as decided in
     * UserDaoImpl.getStoreMode.
     */
    public UserManager.StoreMode getStoreMode()
    {
        return this.auchanDirectUserDao.getStoreMode();

    }

    /**
     * True only for a non-null, non-empty login; a session read from an empty table has a null
     * login and gives false.
     */
    public boolean hasLogin() {
        return login != null && login.length() > 0;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    /**
     * Null token gives an empty string rather than a bare prefix; token abc gives Bearer abc.
     */
    public String getWsToken(){ return token == null ? "" : "Bearer " + token; }

    public String getID() {
        return ID == null ? "" : ID;
    }

    /**
     * Both ID and token must be non-empty; for example, ID 42 with a null or empty token counts as
     * logged out.
     */
    public boolean isLogged() {
        return ID != null && ID.length() > 0 && token != null && token.length() > 0;
    }

    /**
     * With ID 42, name Doe, surname Jane, login jdoe and title Mme this yields
     * IdClient=42;Nom=Doe;Prenom=Jane;Email=jdoe;Genre=Mme. The Email entry comes from login, not
     * the email field. A null ID becomes empty through getID, but a null name, surname, login or
     * title is concatenated as the text null.
     */
    public String getUserParams() {
        return "IdClient"
                + "="
                + getID()
                + ";"
                + "Nom"
                + "="
                + getName()
                + ";"
                + "Prenom"
                + "="
                + getSurname()
                + ";"
                + "Email"
                + "="
                + getLogin()
                + ";"
                + "Genre"
                + "="
                + getTitle();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShopID() {
        return shopID;
    }

    public void setShopID(int shopID) {
        this.shopID = shopID;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void putFieldSpecific(String name, Object value){
        fieldsSpecific.put(name, value);
    }

    public Object getFieldSpecific(String key){
        return fieldsSpecific.get(key);
    }

    public String getIsRex() {
        return isRex;
    }

    public void setIsRex(String isRex) {
        this.isRex = isRex;
    }

    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(Address address) {
        this.mAddress = address;
    }

    @Override
    public String toString() {
        // Shows login state through isLogged but leaves out names, login and the token itself.
        return "UserSession{ID='" + ID + "', shopID=" + shopID + ", logged=" + isLogged()
                + ", isRex='" + isRex + "'}";
    }
}
