package com.lanlevio.auchandirect.datamanager.managers.tracker;

/**
 * Holds the label strings used by the Adobe tracker. STATE_ values name screens and ACTION_ values
 * name user actions. Going by the shown tracker, a state label reaches the analytics call only as
 * the page name passed to setPageData, because sendTrackState ignores its own argument. An action
 * label is sent directly by sendTrackAction.
 */
public class AdobeTrackerGlobal {
//STATES
    public static String STATE_HOME = "Page d’accueil";
    /**
     * The fields are static but not final, so an assignment anywhere changes the label seen by
     * every later caller.
     */
    public static String STATE_ACCOUNT = "Mon compte";
    public static String STATE_CURRENT_COMMAND = "Ma commande en cours";
    public static String STATE_DELIVERED_COMMAND = "Ma commande livrée";
    public static String STATE_COMMANDS = "Mes commandes";
    public static String STATE_TOP_CARD = "Mon Top panier";
    public static String STATE_PROMOTIONS = "Promotions";
    public static String STATE_ACCOUNT_ADRESSES = "Mon compte - adresses";
    public static String STATE_ACCOUNT_PERSONALINFO = "Mon compte - informations personnelles";
    public static String STATE_DELIVERY = "Livraison";
    public static String STATE_PAGES_RAYON = "Pages rayon";
    public static String STATE_PAGES_SUB_RAYON = "Pages sous-rayon";
    public static String STATE_PAC = "PAC";
    /**
     * X€ and Y€ are literal text in the value; nothing in this class fills them in.
     */
    public static String STATE_FDS = "il vous manque X€ avant d’arriver à Y€ de FDS";
    public static String STATE_PRODUCT_VIEW = "Fiche produit";
    public static String STATE_CHOOSE_SCHEDULE = "Choisir mon créneau de livraison";
    public static String STATE_DELIVERY_INFO = "Informations de livraison";
    public static String STATE_DELIVERY_INFO_FORM = "Informations de livraison – formulaire informations liveur";
    public static String STATE_DELIVERY_INFO_POPUP = "Informations de livraison – pop-in informations liveur";
    public static String STATE_MISSING_PRODUCTS = "Quelques produits dans votre panier ne sont plus disponibles";
    /**
     * The 65-litre figure is only label text; no limit is checked here.
     */
    public static String STATE_65_LITTERS = "Pour des raisons logistiques, votre panier ne peut contenir plus de 65 litres";
    public static String STATE_MINIMAL_AMOUNT = "montant minimal non atteint";
    /**
     * The exact characters, including accents and apostrophes, are what gets sent, so any code
     * that compares labels must use these strings as written.
     */
    public static String STATE_INTERNAL_SEARCH_WITH_RESULT = "Recherche interne avec resultat(s)";
    public static String STATE_INTERNAL_SEARCH_WITHOUT_RESULT = "Recherche interne sans résultat";
    public static String STATE_STAR = "star-moment";
    /**
     * On-boarding screen; its two choices are tracked with the ACTION_ONBOADING_ values.
     */
    public static String STATE_ONBOADING = "On-boarding";
    public static String STATE_CGV = "CGV, Mentions légales";
    public static String STATE_FAQ = "FAQ";
    public static String STATE_CREATE_ACCOUNT = "Création de compte";
    public static String STATE_CREATE_ADRESS = "Création d’une adresse de livraison";
    public static String STATE_CONNEXION = "Connexion";
    public static String STATE_CHANGEMDP = "Pop-in : demande de réinitialisation mdp";
    public static String STATE_SELECTION_ADRESS = "Sélection adresse de livraison";

//ACTIONS
    public static String ACTION_CLICKMENU = "menu lateral";
    public static String ACTION_ADDNEWPRODUCTTOCARD = "ajout panier";
    public static String ACTION_ADDQUANTITYTOCARD = "ajout quantite";
    public static String ACTION_INTERNALCAMPAING = "campagne interne";
    public static String ACTION_SEARCHRESULT = "recherche clique";
    public static String ACTION_SUGGESTIONS = "voir nos suggestions";
    public static String ACTION_RECOMMAND = "recommander";
    public static String ACTION_ADDSUBSITUTEPRODUCTTOCARD = "ajout produit subsitution";
    public static String ACTION_CROSSSELLING = "y avez vous pensé";
    public static String ACTION_UPDATESCHEDULE = "modification creneau commande";
    /**
     * Separate from ACTION_ADDFINISHEDCOMMANDTOCARD: one names adding several products from
     * delivered orders, the other adding a whole delivered order.
     */
    public static String ACTION_ADD_PRODUCT_FROM_FINISHED_COMMAND_TO_CARD = "ajout multiple commandes livrees";
    public static String ACTION_ADDFINISHEDCOMMANDTOCARD = "tout ajout panier commande livree";
    public static String ACTION_ADDCOMMANDTOCARD = "ajout multiple commandes en cours";
    public static String ACTION_UPDATECARD = "modification panier commande";
    public static String ACTION_VALIDATECARD = "validation panier";
    public static String ACTION_ADDTOPTOCARD = "tout ajout panier liste";
    public static String ACTION_ADDPRODUCTFROMTOPCARD = "ajout panier top";
    public static String ACTION_CREATEACCOUNT = "demande creation compte";
    public static String ACTION_ONBOADING_VISIT = "visiter";
    public static String ACTION_ONBOADING_IDENTIFY = "identification";
    public static String ACTION_REINITIATEPWD = "reinitialisation mdp";
    public static String ACTION_LOGOUT = "deconnexion";
    public static String ACTION_UPDATEADRESS = "modification coordonnees";
    /**
     * Is sent as it stands, capital letter and accents included.
     */
    public static String ACTION_BOOK_BANNER = "Réserver créneau via bannière app";
}
